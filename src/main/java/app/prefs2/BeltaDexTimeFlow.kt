package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeltaDexTimeFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<Long> {
    // Each upstream tick re-reads the stored lock dispatch time.
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect {
            // Repeats the same value on each tick; nothing here filters unchanged readings.
            collector.emit(source.beltaDexTimeout)
        }
    }

}
