package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<String> {
    // Each upstream tick re-reads the stored user id; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // If the helper returns null on every tick, collectors never receive a value from this
            // flow.
            source.userId?.ifEmpty { null }?.let { collector.emit(it) }
        }
    }

}
