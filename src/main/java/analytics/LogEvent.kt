package analytics

import analytics.tracking.AnalyticsLogger

/** Logs [event] with its parameters through the app's analytics logger. */
fun logEvent(event: String, vararg params: Pair<String, String>) = AnalyticsLogger.logAnalytics(event, *params)
