/*
 * Flow collector whose behavior is fixed by caseIndex; one target object is cast differently in
 * each case. Case 0 queues a TripCancelSecondaryCoroutine for any bundle whose order id the
 * TripCancelObserver has not handled, whatever its type. Case 1 finishes the MainActivity on true.
 * Any other index applies a received peek height to a TripFragment while holding the PEEK_HEIGHT
 * map lock. Only that last case can suspend.
 */
package app.tripcancel;

import kotlin.Unit;

import android.os.Bundle;

import app.core.queue.JobQueue;
import app.map.MapViewModel;
import app.trip2.BindPeekHeightCoroutine;
import app.trip2.LockMapCoroutine;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;


import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class TripCancelMultiHandler implements FlowCollector {

    /**
     * Selects 0, 1 or the default branch; target must have the runtime type that branch casts to.
     */
    public final int caseIndex;
    public final Object target;

    public TripCancelMultiHandler(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit;
        Object obj2 = target;
        switch (caseIndex) {
            case 0:
                Bundle bundle = (Bundle) obj;
                String string = bundle.getString("order_id");
                if (string == null) {
                    // As in TripCancelBundleHandler, a missing id collapses to "" and shares that
                    // key.
                    string = "";
                }
                TripCancelObserver tripCancelObserver = (TripCancelObserver) obj2;
                if (tripCancelObserver.handledOrderIds.contains(string)) {
                    return Unit.INSTANCE;
                }
                JobQueue jobQueue = tripCancelObserver.tripCancelQueue;
                if (jobQueue != null) {
                    jobQueue.runInQueue(
                            new TripCancelSecondaryCoroutine(tripCancelObserver, string, bundle, null));
                    return Unit.INSTANCE;
                }
                // Reached only when tripCancelQueue was never assigned; it throws the lateinit
                // error.
                Intrinsics.throwUninitializedPropertyAccessException("tripCancelQueue");
                throw null;
            case 1:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws here rather than being read as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ((MainActivity) obj2).finish();
                }
                return Unit.INSTANCE;
            default:
                Integer num = (Integer) obj;
                // A null height is skipped and the map is left untouched.
                if (num != null) {
                    int intValue = num.intValue();
                    TripFragment tripFragment = (TripFragment) obj2;
                    // Throws NullPointerException right away if the target is null.
                    tripFragment.getClass();
                    BindPeekHeightCoroutine bindPeekHeight =
                            new BindPeekHeightCoroutine(tripFragment, intValue);
                    // Passes the fragment's location view model, the PEEK_HEIGHT key and a
                    // LockMapCoroutine wrapping the peek height binder to withLock, together with
                    // this collector's continuation.
                    unit =
                            app.map.MapLocksKt.<Unit>withLock((MapViewModel) tripFragment.locationViewModel.getValue(),
                                            "PEEK_HEIGHT",
                                            new LockMapCoroutine(
                                                    tripFragment,
                                                    bindPeekHeight::invoke)::invoke,
                                            continuation);
                    // Pass the suspension marker up while the peek height update is pending.
                    if (unit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit;
                    }
                } else {
                    unit = Unit.INSTANCE;
                }
                // When withLock completes without suspending, its result is dropped and Unit is
                // returned.
                return Unit.INSTANCE;
        }
    }
}
