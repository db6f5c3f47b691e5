/*
 * Dialog button listener that dismisses the rationale popup whichever button or dialog fired it;
 * allowing state loss lets the dismiss go through even after the host's state has been saved.
 */
package permission.ui;

import android.content.DialogInterface;

import net.zallerel.driver.app.ui.common.permission.NotificationRationalePopup;
import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final NotificationRationalePopup permissionFragment;

    public RetryClickListener(NotificationRationalePopup PermissionDialogFragment) {
        this.permissionFragment = PermissionDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        NotificationRationalePopup fragment = this.permissionFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
    }
}
