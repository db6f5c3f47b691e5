/*
 * Owns the accept-order view and the two job queues used for order screens, and shuts both queues
 * down when its lifecycle owner is destroyed. Both queues are public and set from outside, and
 * every lifecycle event other than ON_DESTROY is ignored.
 */
package app.order.accept;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.core.queue.JobQueue;
import app.ui.node.AcceptOrderViewImpl;
import kotlin.jvm.internal.Intrinsics;


public final class OrderLifecycleObserver implements LifecycleEventObserver {

    public final AcceptOrderViewImpl orderView;
    public JobQueue ongoingQueue;
    public JobQueue tripQueue;

    public OrderLifecycleObserver() {
        super();
        // Each observer builds its own AcceptOrderViewImpl.
        this.orderView = new AcceptOrderViewImpl();
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                // tripQueue is shut down first; if it was never set, the exception is thrown
                // before ongoingQueue is reached, so that queue is left running.
                JobQueue tripQueue = this.tripQueue;
                if (tripQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tripQueue");
                    throw null;
                }
                tripQueue.shutdown();
                JobQueue ongoingQueue = this.ongoingQueue;
                if (ongoingQueue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ongoingQueue");
                    throw null;
                }
                ongoingQueue.shutdown();
                return;
            default:
                break;
        }
    }
}
