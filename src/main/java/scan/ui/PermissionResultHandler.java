/*
 * Gives one owner object three possible roles. As an activity-result callback it posts a
 * PermissionResultAction to a PermissionFragment. As a Task continuation it passes a task's
 * outcome to a TaskCompletionSource. As a critical section it schedules work for a
 * WorkInitializer.
 */
package scan.ui;

import androidx.activity.result.ActivityResult;


import androidx.activity.result.ActivityResultCallback;

import scheduling.WorkInitializer;

import synchronization.SynchronizationGuard;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import transport.TransportContext;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultHandler implements ActivityResultCallback, Continuation, SynchronizationGuard.CriticalSection {
    public final Object owner;

    public PermissionResultHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        PermissionFragment permissionFragment = (PermissionFragment) owner;
        Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
        permissionFragment.postAction(new PermissionFragment$PermissionResultAction(permissionFragment));
    }

    @Override
    public Object then(Task task) {
        boolean successful = task.n();
        TaskCompletionSource source = (TaskCompletionSource) owner;
        if (successful) {
            // A successful result goes to source.d and an exception to source.c. A failed task
            // with no exception changes nothing.
            source.d(task.getResult());
        } else if (task.getException() != null) {
            source.c(task.getException());
        }
        return null;
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) owner;
        // Each active context from the store is passed to the scheduler with 1 as the second
        // argument; an empty store schedules nothing. The section itself returns null.
        for (TransportContext context : initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }
}
