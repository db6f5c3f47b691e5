/*
 * Entry point for error logging: each call hands the shared dispatcher a coroutine that passes the
 * event name, throwable and parameters to every sink in the lazily created sink list.
 */
package analytics.tracking;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CrashlyticsLogger {

    /**
     * Starts empty and is read by LogCrashlyticsCoroutine on each dispatch.
     */
    public static final Lazy<java.util.ArrayList<CrashlyticsSink>> crashlyticsSinks = LazyKt.lazy(CrashlyticsSinkListInitializer.INSTANCE);

    public static final void logCrashlytics(String event, Throwable throwable, Pair<String, String>... params) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) AnalyticsSinkHolder.analyticsSinks.getValue();
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();

        // Sinks are notified on the IO dispatcher
        dispatcher.dispatch(Dispatchers.getIO(), new LogCrashlyticsCoroutine(event, throwable, params, null));
    }
}
