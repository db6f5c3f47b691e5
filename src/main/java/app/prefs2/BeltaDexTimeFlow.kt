package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lo.e_2

class BeltaDexTimeFlow(val upstream: e_2<Long>, val source: AuthSharedPrefsDataSource) : Flow<Long> {
    // Each upstream tick re-reads the stored lock dispatch time.
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect {
            // Repeats the same value on each tick; nothing here filters unchanged readings.
            collector.emit(source.beltaDexTimeout)
        }
    }

}
