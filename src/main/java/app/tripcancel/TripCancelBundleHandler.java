/*
 * Flow collector that turns notification bundles into trip-cancel popups. It reads order_id and
 * type, drops ids the owning TripCancelObserver has already handled, and for the two cancel types
 * queues a TripCancelPopupCoroutine on the observer's job queue. That coroutine then records the
 * id and sends the popup deep link.
 */
package app.tripcancel;

import kotlin.Unit;

import android.os.Bundle;

import app.core.queue.JobQueue;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;


public final class TripCancelBundleHandler<T> implements FlowCollector {

    public final TripCancelObserver owner;

    public TripCancelBundleHandler(TripCancelObserver owner) {
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Bundle bundle = (Bundle) obj;
        String string = bundle.getString("order_id");
        // A missing id becomes "", so all bundles without an id share a single dedup key.
        if (string == null) {
            string = "";
        }
        String string2 = bundle.getString("type");
        TripCancelObserver tripCancelObserver = owner;

        // Ids are recorded only when a queued coroutine runs, so two bundles with the same id that
        // arrive before then are both queued.
        if (tripCancelObserver.handledOrderIds.contains(string)) {
            return Unit.INSTANCE;
        }

        // Only cancel and clear notifications open the trip cancel popup.
        if (CollectionsKt.contains((Iterable) CollectionsKt.listOf(new String[]{"trip_cancel", "trip_clear"}), string2)) {
            JobQueue jobQueue = tripCancelObserver.tripCancelQueue;
            if (jobQueue != null) {
                jobQueue.runInQueue(new TripCancelPopupCoroutine(tripCancelObserver, string, bundle, null));
                return Unit.INSTANCE;
            }
            // The queue has not been assigned yet: this throws Kotlin's lateinit error naming
            // tripCancelQueue.
            Intrinsics.throwUninitializedPropertyAccessException("tripCancelQueue");
            throw null;
        }
        // Other types, including a null type, are ignored without touching the queue.
        return Unit.INSTANCE;
    }
}
