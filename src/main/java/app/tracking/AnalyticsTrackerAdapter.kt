package app.tracking

import analytics.tracking.AnalyticsTracker
import app.bus.EventBus
import app.startup.DependencyGraph
import timber.log.Timber

/**
 * Passes AnalyticsLogger's events on for the application the graph holds. No analytics SDK is
 * served, so the events go to the log, and to the app's own listeners on the event bus (the order
 * job waits there for the connecting-ride popup's USER_DISABLED_NEW_TRIP_NOTIFICATION).
 */
class AnalyticsTrackerAdapter(private val graph: DependencyGraph) : AnalyticsTracker {
    override fun logEvent(event: String, vararg params: Pair<String, String>) {
        Timber.tag("Analytics").d("%s %s %s", graph.application.packageName, event, params.toList())
        EventBus.post(event, *params)
    }
}
