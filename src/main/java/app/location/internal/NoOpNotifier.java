package app.location.internal;

import api.ListenerHolder;

/**
 * Passing this to notifyListener delivers nothing to the listener.
 */
public final class NoOpNotifier implements ListenerHolder.ListenerNotifier {

   @Override
   public final void onNotify(Object listener) {
      // Nothing is delivered to the listener.
   }
}
