package app.tracking

import analytics.tracking.CrashlyticsSink
import app.startup.DependencyGraph
import timber.log.Timber

/**
 * Passes CrashlyticsLogger's errors on for the application the graph holds. Crashlytics is not
 * served, so the errors go to the log.
 */
class CrashlyticsSinkAdapter(private val graph: DependencyGraph) : CrashlyticsSink {
    override fun logError(event: String, throwable: Throwable, vararg params: Pair<String, String>) {
        Timber.tag("Crashlytics").e(throwable, "%s %s %s", graph.application.packageName, event, params.toList())
    }
}
