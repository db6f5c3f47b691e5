/*
 * Links a ListenerHolder to a remote call that takes its key once, with each read or swap of the
 * holder done under the object's lock. clear marks the task inactive and sends status 2441 through
 * the client for any key still held. accept takes the key and active flag in one locked step and
 * nulls the holder's fields. It then passes them to the RequestRunner, or completes the task with
 * false when no key was left.
 */
package app.location.internal;

import android.os.RemoteException;

import listener.ListenerHolder;
import listener.ListenerHolder.ListenerKey;
import listener.RemoteCall;
import tasks.TaskCompletionSource;

public final class CancelableLocationTask implements RemoteCall, ListenerHolderOwner {
    public final RequestRunner callback;
    public final LocationConstants client;
    /**
     * Starts true and only clear sets it to false; accept passes the value it sees on to the
     * runner.
     */
    public boolean active;
    public ListenerHolder task;

    public CancelableLocationTask(LocationConstants client, ListenerHolder task, RequestRunner callback) {
        this.client = client;
        this.active = true;
        this.task = task;
        this.callback = callback;
    }
    @Override
    public final void clear() {
        ListenerKey key;
        // The key is read under the lock, but sendStatus runs after the lock is released, so the
        // client call is made without holding this object's monitor.
        synchronized (this) {
            this.active = false;
            key = this.task.key;
        }
        if (key != null) {
            this.client.sendStatus(key, 2441);
        }
    }
    @Override
    public final synchronized void setListener(ListenerHolder listenerHolder) {
        ListenerHolder current = this.task;
        // Passing the same holder again changes nothing; otherwise the old holder's listener and
        // key are nulled before the new holder is stored.
        if (current != listenerHolder) {
            current.listener = null;
            current.key = null;
            this.task = listenerHolder;
        }
    }
    @Override
    public final synchronized ListenerHolder getListener() {
        return this.task;
    }
    @Override
    public final void accept(Object service, Object source) throws RemoteException {
        FusedLocationService fusedLocationService = (FusedLocationService) service;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ListenerKey key;
        boolean wasActive;
        // The snapshot and the clearing happen together, so a second accept finds a null key and
        // completes with false instead of dispatching twice.
        synchronized (this) {
            key = this.task.key;
            wasActive = this.active;
            ListenerHolder actionHolder = this.task;
            actionHolder.listener = null;
            actionHolder.key = null;
        }
        if (key != null) {
            this.callback.dispatch(fusedLocationService, key, wasActive, taskCompletionSource);
        } else {
            taskCompletionSource.setResult(Boolean.FALSE);
        }
    }
}
