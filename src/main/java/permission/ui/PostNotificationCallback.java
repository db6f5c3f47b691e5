package permission.ui;

import java.util.Map;

import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment;

/**
 * Handles a permission request result keyed by permission name.
 */
public final class PostNotificationCallback implements f.a_2 {
    public final PermissionDialogFragment permissionFragment;

    public PostNotificationCallback(PermissionDialogFragment PermissionDialogFragment) {
        this.permissionFragment = PermissionDialogFragment;
    }

    @Override
    public final void b(Object p0) {
        Map result = (Map) p0;
        PermissionDialogFragment fragment = this.permissionFragment;
        ol.k_2.g("this$0", fragment);
        // h0 runs whenever the key is present, whatever its value. A result without this key does
        // nothing.
        if (result.containsKey("android.permission.POST_NOTIFICATIONS")) {
            fragment.h0();
        }
    }
}
