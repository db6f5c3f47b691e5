/*
 * Binder listener object that keeps a ListenerHolderReference. removeListener asks the current
 * holder, which must be set, to run a ListenerReleaseNotifier, and that notifier clears the
 * reference.
 */
package app.location.internal;

import location.LocationListenerStub;

public final class LocationListenerTransport extends LocationListenerStub {

   public final ListenerHolderReference holder;

   public LocationListenerTransport(ListenerHolderReference holder) {
      super("com.google.android.gms.location.ILocationListener");
      this.holder = holder;
   }

   public final void removeListener() {
      this.holder.getListener().notifyListener(new ListenerReleaseNotifier(this));
   }
}
