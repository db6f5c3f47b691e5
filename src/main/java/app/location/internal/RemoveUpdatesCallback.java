/*
 * Provider callback that completes a task with a fixed result value once the service sends its zzg
 * result. A removal-complete call does nothing here.
 */
package app.location.internal;

import com.google.android.gms.internal.location.zzg;

import helpers.TaskUtils;
import tasks.TaskCompletionSource;

public final class RemoveUpdatesCallback extends FusedLocationCallbackStub {

   public final TaskCompletionSource completionSource;
   /**
    * TRUE when built by the listener removal, and null for the flush and the pending-intent paths.
    */
   public final Boolean resultValue;

   public RemoveUpdatesCallback(Boolean resultValue, TaskCompletionSource completionSource) {
      this.resultValue = resultValue;
      this.completionSource = completionSource;
   }

   @Override
   public final void onRemoveComplete() {
   }

   @Override
   public final void onResult(zzg result) {
      TaskUtils.completeTask(result.n, this.resultValue, this.completionSource);
   }
}
