package app.trip.coroutines;

import android.os.Bundle;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.w_2;

import coroutines.Continuation;
import flow.FlowCollector;
import coroutines.CoroutineSingletons;
import runtime.Intrinsics;
import stdlib.Unit;

import net.zallerel.driver.app.ui.trip.TripActivity;

public final class TripOrderIdCollector<T> implements FlowCollector {
    public final TripActivity activity;

    public TripOrderIdCollector(TripActivity tripActivity) {
        this.activity = tripActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // DATA holds the order id as text. A missing key gives a null id, and non-numeric text
        // throws NumberFormatException.
        String string = ((Bundle) obj).getString("DATA");
        Long orderId = string != null ? new Long(Long.parseLong(string)) : null;
        TripActivity tripActivity = this.activity;
        // An id equal to the view model's updateAt value does nothing. Any other id, including
        // null against a set value, runs TripDataCollector.
        if (!Intrinsics.areEqual(tripActivity.createViewModel().updateAt.getValue(), orderId)) {
            w_2 lifecycle = tripActivity.q;
            Intrinsics.checkNotNullExpressionValue("<get-lifecycle>(...)", lifecycle);
            Object result = j0_2.a(lifecycle, new TripDataCollector(tripActivity, null), continuation);
            // The suspend marker is passed up so that this emit resumes later.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
