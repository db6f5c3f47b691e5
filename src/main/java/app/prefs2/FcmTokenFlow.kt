package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lo.e_2
import app.ui4.JsonHelpers

class FcmTokenFlow(val upstream: e_2<Long>, val source: AuthSharedPrefsDataSource) : Flow<String> {
    // Each upstream tick re-reads the stored FCM token; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        // Nothing is read until collected; each tick's value is ignored, only its arrival triggers
        // a read.
        upstream.collect {
            JsonHelpers.ifNotNullOrEmpty(source.sharedPrefsApi.get("FCM_TOKEN"))?.let { collector.emit(it) }
        }
    }

}
