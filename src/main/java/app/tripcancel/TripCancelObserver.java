/*
 * Lifecycle observer that owns the trip-cancel job queue and the set of order ids whose popup has
 * been sent; both are shared with this package's collectors and coroutines. On ON_DESTROY it shuts
 * the queue down, and every other event is ignored.
 */
package app.tripcancel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.queue.JobQueue;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;


public final class TripCancelObserver implements LifecycleEventObserver {

    /**
     * Must be assigned before ON_DESTROY or any emission; reading it while null throws the
     * lateinit error.
     */
    public JobQueue tripCancelQueue;
    /**
     * Used as a concurrent set, with each order id as both key and value.
     */
    public final ConcurrentHashMap<String, String> handledOrderIds = new ConcurrentHashMap<>();

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                JobQueue jobQueue = this.tripCancelQueue;
                if (jobQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tripCancelQueue");
                    throw null;
                }
                jobQueue.shutdown();
                break;
            default:
                break;
        }
    }
}
