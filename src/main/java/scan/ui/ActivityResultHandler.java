/*
 * Gives one owner object two possible roles. As an activity-result callback it treats owner as a
 * PermissionFragment and posts it an ActivityResultAction built from the fragment alone. As a Task
 * continuation it treats owner as a TaskCompletionSource and passes on the task's outcome.
 */
package scan.ui;

import androidx.activity.result.ActivityResult;


import androidx.activity.result.ActivityResultCallback;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback, Continuation {
    public final Object owner;

    public ActivityResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionFragment permissionFragment = (PermissionFragment) owner;
        Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
        permissionFragment.postAction(new PermissionFragment$ActivityResultAction(permissionFragment));
    }

    @Override
    public Object then(Task task) {
        // A successful result goes to source.d and an exception to source.c. A failed task with no
        // exception changes nothing, and null is returned in all cases.
        boolean successful = task.n();
        TaskCompletionSource source = (TaskCompletionSource) owner;
        if (successful) {
            source.d(task.getResult());
        } else if (task.getException() != null) {
            source.c(task.getException());
        }
        return null;
    }
}
