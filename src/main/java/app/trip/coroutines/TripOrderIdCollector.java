/*
 * Flow collector that reads an order id from a bundle's "DATA" string. When that id differs from
 * the view model's updateAt value, it reruns TripDataCollector each time the activity is STARTED.
 * repeatOnLifecycle suspends until the lifecycle is destroyed, so in that case emit suspends too.
 */
package app.trip.coroutines;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import net.zallerel.driver.app.ui.trip.TripActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TripOrderIdCollector<T> implements FlowCollector {
    public final TripActivity activity;

    public TripOrderIdCollector(TripActivity tripActivity) {
        this.activity = tripActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String string = ((Bundle) obj).getString("DATA");
        // A non-numeric string makes Long.parseLong throw NumberFormatException; a missing string
        // gives null, which equals a null updateAt and leads to no action.
        Long orderId = string != null ? new Long(Long.parseLong(string)) : null;
        TripActivity tripActivity = this.activity;
        if (!Intrinsics.areEqual(tripActivity.createViewModel().getUpdateAt().getValue(), orderId)) {
            Lifecycle lifecycle = tripActivity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
            Object result = RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, new TripDataCollector(tripActivity, null), continuation);
            // The suspended marker is returned to the caller so its continuation resumes later.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
