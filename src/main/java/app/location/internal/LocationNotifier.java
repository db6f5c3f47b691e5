/*
 * Listener notifier that delivers one captured Location to the listener. The listener must be a
 * LocationListener, because onNotify casts it to that type.
 */
package app.location.internal;

import android.location.Location;

import api.ListenerHolder;
import location.LocationListener;

public final class LocationNotifier implements ListenerHolder.ListenerNotifier {

   public final Location location;

   public LocationNotifier(Location location) {
      this.location = location;
   }

   @Override
   public final void onNotify(Object listener) {
      ((LocationListener) listener).onLocationChanged(this.location);
   }
}
