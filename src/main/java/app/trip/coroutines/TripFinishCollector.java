/*
 * Flow collector that finishes the trip activity when a true value arrives and leaves it open on
 * false. A null value fails checkNotNull before anything else happens.
 */
package app.trip.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import net.zallerel.driver.app.ui.trip.TripActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TripFinishCollector<T> implements FlowCollector {
    public final TripActivity activity;

    public TripFinishCollector(TripActivity tripActivity) {
        this.activity = tripActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
