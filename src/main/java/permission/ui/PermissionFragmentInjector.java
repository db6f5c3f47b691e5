/*
 * Member-injection entry for NotificationRationalePopup, reached by casting the generated
 * component in PermissionAwareFragment.
 */
package permission.ui;

import net.zallerel.driver.app.ui.common.permission.NotificationRationalePopup;

public interface PermissionFragmentInjector {
    void injectPermissionFragment(NotificationRationalePopup permissionDialogFragment);
}
