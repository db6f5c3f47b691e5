/*
 * Callback that CancelableLocationTask calls with the key it took and the active flag it read
 * under its lock.
 */
package app.location.internal;

import android.os.RemoteException;

import listener.ListenerHolder;
import tasks.TaskCompletionSource;

public interface RequestRunner {
    void dispatch(FusedLocationService fusedLocationService, ListenerHolder.ListenerKey key, boolean active, TaskCompletionSource taskCompletionSource) throws RemoteException;
}
