package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FcmTokenFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<String> {
    // Each upstream tick re-reads the stored FCM token; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing is read until collected; each tick's value is ignored, only its arrival triggers
        // a read.
        upstream.collect {
            source.sharedPrefsApi.get("FCM_TOKEN")?.ifEmpty { null }?.let { collector.emit(it) }
        }
    }

}
