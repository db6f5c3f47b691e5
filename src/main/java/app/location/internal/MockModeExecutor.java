/*
 * Remote call that switches the provider's mock mode on or off. It uses the callback form when the
 * service supports MOCK_MODE_CALLBACK and the older setLocationEnabled call otherwise.
 */
package app.location.internal;

import android.os.RemoteException;

import api.RemoteCall;
import location.LocationFeature;
import services.Logger2;
import tasks.TaskCompletionSource;

public final class MockModeExecutor implements RemoteCall {

   public final boolean enabled;

   public MockModeExecutor(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final void accept(Object client, Object completion) throws RemoteException {
      FusedLocationService service = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      Logger2 api = LocationConstants.API;
      boolean supported = service.hasFeature(LocationFeature.MOCK_MODE_CALLBACK);
      boolean enabled = this.enabled;
      // On the callback form, the task resolves when the service answers through
      // StatusCallbackImpl. On the older form, the result is set to null right after the blocking
      // call returns, and a RemoteException from that call skips setResult.
      if (supported) {
         ((FusedLocationProviderService) service.getService()).setMockMode(enabled, new StatusCallbackImpl(null, completionSource));
      } else {
         ((FusedLocationProviderService) service.getService()).setLocationEnabled(enabled);
         completionSource.setResult(null);
      }

   }
}
