/*
 * Binder callback object for location results that keeps a ListenerHolderReference. removeListener
 * asks the current holder, which must be set, to run a CallbackReleaseNotifier, and that notifier
 * clears the reference.
 */
package app.location.internal;

import location.LocationCallbackStub;

public final class LocationCallbackHolder extends LocationCallbackStub {

   public final ListenerHolderReference holder;

   public LocationCallbackHolder(ListenerHolderReference holder) {
      super("com.google.android.gms.location.ILocationCallback");
      this.holder = holder;
   }

   public final void removeListener() {
      this.holder.getListener().notifyListener(new CallbackReleaseNotifier(this));
   }
}
