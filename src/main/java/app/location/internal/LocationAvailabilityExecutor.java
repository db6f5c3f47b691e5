/*
 * Stateless remote call that asks the provider whether location is available for this app's
 * package. Unlike the callback-based executors, it sets the task result directly from the blocking
 * reply.
 */
package app.location.internal;

import android.os.RemoteException;

import api.RemoteCall;
import client.ApiClient;
import services.Logger2;
import tasks.TaskCompletionSource;

public final class LocationAvailabilityExecutor implements RemoteCall {

   public static final LocationAvailabilityExecutor INSTANCE = new LocationAvailabilityExecutor();

   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      ApiClient apiClient = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      Logger2 api = LocationConstants.API;
      // If the transaction throws, setResult is never reached and the exception leaves accept.
      completionSource.setResult(((FusedLocationProviderService) apiClient.getService()).getLocationAvailability(apiClient.context.getPackageName()));
   }
}
