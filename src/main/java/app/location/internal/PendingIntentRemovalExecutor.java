/*
 * Remote call that stops location updates delivered to a PendingIntent. When the service supports
 * UPDATE_REGISTRATION, it calls removeLocationUpdates with a zzdb built from 3 and the intent.
 * Otherwise it passes the intent to the older registerLocationRequest with 2 as the first
 * argument, the same value the listener removal uses. Both callbacks carry a null result value,
 * whereas the listener removal passes TRUE.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;

import java.util.ArrayList;

import api.RemoteCall;
import location.LocationFeature;
import services.Logger2;
import tasks.TaskCompletionSource;

public class PendingIntentRemovalExecutor implements RemoteCall {

   /**
    * The intent whose updates are stopped. accept casts it back to PendingIntent.
    */
   public final Object pendingIntent;

   public PendingIntentRemovalExecutor(PendingIntent pendingIntent) {
      this.pendingIntent = pendingIntent;
   }

   public PendingIntentRemovalExecutor() {
      this.pendingIntent = new ArrayList<>();
   }

   @Override
   public void accept(Object client, Object completion) throws RemoteException {
      FusedLocationService service = (FusedLocationService) client;
      TaskCompletionSource completionSource = (TaskCompletionSource) completion;
      Logger2 api = LocationConstants.API;
      boolean supported = service.hasFeature(LocationFeature.UPDATE_REGISTRATION);
      PendingIntent pendingIntent = (PendingIntent) this.pendingIntent;
      if (supported) {
         ((FusedLocationProviderService) service.getService()).removeLocationUpdates(new zzdb(3, null, null, pendingIntent, null, null), new StatusCallbackImpl(null, completionSource));
      } else {
         FusedLocationProviderService providerService = (FusedLocationProviderService) service.getService();
         RemoveUpdatesCallback callback = new RemoveUpdatesCallback(null, completionSource);
         providerService.registerLocationRequest(new zzdf(2, null, null, null, pendingIntent, callback, null));
      }

   }
}
