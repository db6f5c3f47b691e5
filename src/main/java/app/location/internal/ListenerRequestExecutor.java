/*
 * Stateless RequestRunner that passes the key, the notify flag and the completion source unchanged
 * to the service client's removeLocationCallback.
 */
package app.location.internal;

import android.os.RemoteException;

import api.ListenerHolder;
import tasks.TaskCompletionSource;

public final class ListenerRequestExecutor implements RequestRunner {

   public static final ListenerRequestExecutor INSTANCE = new ListenerRequestExecutor();

   @Override
   public final void dispatch(FusedLocationService service, ListenerHolder.ListenerKey key, boolean notifyService, TaskCompletionSource completionSource) throws RemoteException {
      service.removeLocationCallback(key, notifyService, completionSource);
   }
}
