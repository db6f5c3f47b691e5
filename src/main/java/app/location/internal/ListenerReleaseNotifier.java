/*
 * Listener notifier that ignores the target it is given and, when run, clears the
 * ListenerHolderReference kept by its LocationListenerTransport.
 */
package app.location.internal;

import api.ListenerHolder;

public final class ListenerReleaseNotifier implements ListenerHolder.ListenerNotifier {

   public final LocationListenerTransport listener;

   public ListenerReleaseNotifier(LocationListenerTransport listener) {
      this.listener = listener;
   }

   @Override
   public final void onNotify(Object target) {
      this.listener.holder.clear();
   }
}
