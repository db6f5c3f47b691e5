/*
 * Callback contract for a permission request: it is finished, cancelled, or handed a list of
 * permission names.
 */
package scan.ui;

import java.util.List;

public interface PermissionTask {

    void finish();

    void onTaskCancelled();

    void onPermissionsGranted(List<String> permissions);
}
