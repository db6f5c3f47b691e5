/*
 * Provider callback tied to a LocationListenerTransport and a task. A finished removal makes the
 * transport release its listener reference, and a zzg result completes the task with no value.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzg;

import helpers.TaskUtils;
import tasks.TaskCompletionSource;

public final class ListenerRemovalCallback extends FusedLocationCallbackStub {

   public final LocationListenerTransport listenerHolder;
   public final TaskCompletionSource completionSource;

   public ListenerRemovalCallback(TaskCompletionSource completionSource, LocationListenerTransport listenerHolder) {
      this.completionSource = completionSource;
      this.listenerHolder = listenerHolder;
   }

   @Override
   public final void onRemoveComplete() throws RemoteException {
      // removeListener clears the transport's reference through the holder's own notification
      // path.
      this.listenerHolder.removeListener();
   }

   @Override
   public final void onResult(zzg result) {
      // The status from result.n and a null value go to TaskUtils.completeTask.
      TaskUtils.completeTask(result.n, null, this.completionSource);
   }
}
