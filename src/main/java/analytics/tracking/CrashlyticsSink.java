/*
 * Receives an error event, its throwable and string pairs from LogCrashlyticsCoroutine.
 */
package analytics.tracking;

import kotlin.Pair;

public interface CrashlyticsSink {

    void logError(String event, Throwable throwable, Pair<String, String>... params);
}
