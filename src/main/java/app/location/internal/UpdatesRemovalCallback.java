/*
 * Provider callback tied to a LocationCallbackHolder and a task. A finished removal makes the
 * holder release its listener reference, and a zzg result completes the task with no value.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

import helpers.TaskUtils;
import tasks.TaskCompletionSource;

public final class UpdatesRemovalCallback extends FusedLocationCallbackStub {

   public final LocationCallbackHolder callbackHolder;
   public final TaskCompletionSource completionSource;

   public UpdatesRemovalCallback(TaskCompletionSource completionSource, LocationCallbackHolder callbackHolder) {
      this.completionSource = completionSource;
      this.callbackHolder = callbackHolder;
   }

   @Override
   public final void onRemoveComplete() throws RemoteException {
      this.callbackHolder.removeListener();
   }

   @Override
   public final void onResult(zzg result) {
      // The status comes from result.n, and the value passed is null.
      TaskUtils.completeTask(result.n, null, this.completionSource);
   }
}
