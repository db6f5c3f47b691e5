/*
 * Logs the in-trip view analytics event with STATUS set to VIEW and the given order id. The
 * argument must be a String or null, or the cast fails; the static instance is shared.
 */
package app.trip.coroutines;

import analytics.LogEventKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class TripViewAnalyticsFunction extends Lambda implements Function1 {

    public static final TripViewAnalyticsFunction instance = new TripViewAnalyticsFunction(1);
    public TripViewAnalyticsFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        String orderId = (String) value;
        LogEventKt.logEvent("net.zallerel.driver.app.in_trip_view", new Pair<>("STATUS", "VIEW"), new Pair<>("order_id", orderId));
        return Unit.INSTANCE;
    }
}
