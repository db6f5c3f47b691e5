package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lo.e_2
import app.ui4.JsonHelpers

class UserIdFlow(val upstream: e_2<Long>, val source: AuthSharedPrefsDataSource) : Flow<String> {
    // Each upstream tick re-reads the stored user id; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // If the helper returns null on every tick, collectors never receive a value from this
            // flow.
            JsonHelpers.ifNotNullOrEmpty(source.userId)?.let { collector.emit(it) }
        }
    }

}
