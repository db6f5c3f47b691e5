/*
 * Mutable slot for a ListenerHolder that can be read, replaced or cleared.
 */
package app.location.internal;

import api.ListenerHolder;

public interface ListenerHolderReference {
   void clear();

   void setListener(ListenerHolder holder);

   ListenerHolder getListener();
}
