/*
 * Receives an analytics event and its string pairs from LogAnalyticsCoroutine.
 */
package analytics.tracking;

import kotlin.Pair;

public interface AnalyticsTracker {
    void logEvent(String event, Pair<String, String>... params);
}
