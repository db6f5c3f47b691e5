/*
 * Listener notifier that ignores the listener it is given and, when run, clears the
 * ListenerHolderReference kept by its LocationCallbackHolder.
 */
package app.location.internal;

import api.ListenerHolder;

public final class CallbackReleaseNotifier implements ListenerHolder.ListenerNotifier {

   public final LocationCallbackHolder holder;

   public CallbackReleaseNotifier(LocationCallbackHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onNotify(Object listener) {
      this.holder.holder.clear();
   }
}
