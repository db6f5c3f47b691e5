/*
 * Result callback for a multi-permission request that dismisses the rationale popup once the
 * notification permission appears in the result map.
 */
package permission.ui;

import java.util.Map;

import net.zallerel.driver.app.ui.common.permission.NotificationRationalePopup;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PostNotificationCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final NotificationRationalePopup permissionFragment;

    public PostNotificationCallback(NotificationRationalePopup PermissionDialogFragment) {
        this.permissionFragment = PermissionDialogFragment;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> p0) {
        Map result = (Map) p0;
        NotificationRationalePopup fragment = this.permissionFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the key's presence is checked, so the popup closes whether the permission was
        // granted or denied; a result without that key leaves it open.
        if (result.containsKey("android.permission.POST_NOTIFICATIONS")) {
            fragment.dismissAllowingStateLoss();
        }
    }
}
