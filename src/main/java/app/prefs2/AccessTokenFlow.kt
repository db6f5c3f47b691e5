package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<String> {
    // Each upstream tick re-reads the stored token; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        // The tick value is ignored; it only triggers a fresh read, so unchanged tokens re-emit.
        upstream.collect {
            source.accessToken?.ifEmpty { null }?.let { collector.emit(it) }
        }
    }

}
