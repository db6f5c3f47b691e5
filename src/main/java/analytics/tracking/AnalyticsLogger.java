/*
 * Entry point for analytics events. Each call takes the lazily created shared dispatcher and hands
 * it a coroutine that passes the event name and key-value pairs to every tracker in the lazily
 * created tracker list.
 */
package analytics.tracking;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AnalyticsLogger {

    /**
     * Starts as an empty list and is read by LogAnalyticsCoroutine on every dispatch, so trackers
     * added here receive later events.
     */
    public static final Lazy<java.util.ArrayList<AnalyticsTracker>> analyticsTrackers = LazyKt.lazy(AnalyticsTrackerListInitializer.INSTANCE);

    public static final void logAnalytics(String event, Pair<String, String>... params) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) AnalyticsSinkHolder.analyticsSinks.getValue();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();

        // Trackers are notified on the IO dispatcher
        dispatcher.dispatch(Dispatchers.getIO(), new LogAnalyticsCoroutine(event, params, null));
    }

    /** Same as logAnalytics, under the name most event call sites use. */
    public static final void logEvent(String event, Pair<String, String>... params) {
        logAnalytics(event, params);
    }
}
