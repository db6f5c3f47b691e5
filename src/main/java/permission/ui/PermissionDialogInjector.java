/*
 * Injection entry point that the permission dialog base fragment casts its generated component to.
 */
package permission.ui;

import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment;

public interface PermissionDialogInjector {
    void injectPermissionDialog(PermissionDialogFragment permissionDialogFragment2);
}
