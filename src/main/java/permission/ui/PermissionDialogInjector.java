package permission.ui;

import net.zallerel.driver.app.ui.common.permission.PermissionDialogFragment2;

/**
 * Implemented by the object f() returns. Called at most once per dialog.
 */
public interface PermissionDialogInjector {
    void injectPermissionDialog(PermissionDialogFragment2 permissionDialogFragment2);
}
