package permission.ui;

import java.util.Map;

import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a permission request result keyed by permission name.
 */
public final class PostNotificationCallback implements ActivityResultCallback {
    public final PermissionDialogFragment permissionFragment;

    public PostNotificationCallback(PermissionDialogFragment PermissionDialogFragment) {
        this.permissionFragment = PermissionDialogFragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        Map result = (Map) p0;
        PermissionDialogFragment fragment = this.permissionFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // h0 runs whenever the key is present, whatever its value. A result without this key does
        // nothing.
        if (result.containsKey("android.permission.POST_NOTIFICATIONS")) {
            fragment.h0();
        }
    }
}
