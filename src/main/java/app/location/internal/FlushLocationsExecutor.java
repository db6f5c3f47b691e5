/*
 * Stateless remote call that asks the location provider service to flush locations. accept never
 * sets a result itself: it hands the completion source to a RemoveUpdatesCallback with a null
 * result value, so the task resolves only when the service calls back.
 */
package app.location.internal;

import android.os.RemoteException;

import api.RemoteCall;
import client.ApiClient;
import tasks.TaskCompletionSource;

public final class FlushLocationsExecutor implements RemoteCall {

   public static final FlushLocationsExecutor INSTANCE = new FlushLocationsExecutor();

   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      ApiClient apiClient = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      ((FusedLocationProviderService) apiClient.getService()).flushLocations(new RemoveUpdatesCallback(null, completionSource));
   }
}
