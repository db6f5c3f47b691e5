/*
 * Removes the listener transport registered under a key. When notifyService is set, it also tells
 * the provider to stop updates, using the newer call or the older one depending on which the
 * service supports. Every path that finds the transport reports TRUE, and an unknown key reports
 * FALSE.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;

import api.ListenerHolder;
import collection.ListenerMapLock;
import location.LocationFeature;
import tasks.TaskCompletionSource;

public final class ListenerRemovalExecutor implements RequestRunner {

   public static final ListenerRemovalExecutor INSTANCE = new ListenerRemovalExecutor();

   @Override
   public final void dispatch(FusedLocationService service, ListenerHolder.ListenerKey key, boolean notifyService, TaskCompletionSource completionSource) throws RemoteException {
      ListenerMapLock listeners = service.listenerMap;
      // Holding the map lock makes the lookup and the removal one step. If two removals race for
      // the same key, only one finds the transport, and the other resolves FALSE.
      synchronized (listeners) {
         LocationListenerTransport transport = (LocationListenerTransport) service.listenerMap.remove(key);
         if (transport == null) {
            completionSource.setResult(Boolean.FALSE);
         } else {
            // The holder's listener and key fields are cleared before the service is contacted.
            ListenerHolder holder = transport.holder.getListener();
            holder.listener = null;
            holder.listenerKey = null;
            if (notifyService) {
               // The newer call takes a zzdb built from 1 and the transport, whereas the
               // pending-intent executors pass 3 and the intent. The older call goes through
               // registerLocationRequest with 2, as the pending-intent removal does.
               if (service.hasFeature(LocationFeature.UPDATE_REGISTRATION)) {
                  ((FusedLocationProviderService) service.getService()).removeLocationUpdates(new zzdb(1, null, transport, null, null, null), new StatusCallbackImpl(Boolean.TRUE, completionSource));
               } else {
                  ((FusedLocationProviderService) service.getService()).registerLocationRequest(new zzdf(2, null, transport, null, null, new RemoveUpdatesCallback(Boolean.TRUE, completionSource), null));
               }
            } else {
               // With notifyService false, the transport is only dropped locally and the task
               // reports TRUE at once.
               completionSource.setResult(Boolean.TRUE);
            }
         }

      }
   }
}
