/*
 * Listener notifier that delivers one captured LocationResult. onNotify casts the listener to
 * LocationResultListener, so a listener of any other type throws ClassCastException.
 */
package app.location.internal;

import com.google.android.gms.location.LocationResult;

import api.ListenerHolder;
import location.LocationResultListener;

public final class LocationResultNotifier implements ListenerHolder.ListenerNotifier {

   public final LocationResult result;

   public LocationResultNotifier(LocationResult result) {
      this.result = result;
   }

   @Override
   public final void onNotify(Object listener) {
      ((LocationResultListener) listener).onLocationResult(this.result);
   }
}
