package app.tracking

import analytics.tracking.AnalyticsTracker
import app.startup.DependencyGraph
import timber.log.Timber

/**
 * Passes AnalyticsLogger's events on for the application the graph holds. No analytics SDK is
 * served, so the events go to the log.
 */
class AnalyticsTrackerAdapter(private val graph: DependencyGraph) : AnalyticsTracker {
    override fun logEvent(event: String, vararg params: Pair<String, String>) {
        Timber.tag("Analytics").d("%s %s %s", graph.application.packageName, event, params.toList())
    }
}
