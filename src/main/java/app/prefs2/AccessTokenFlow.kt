package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lo.e_2
import app.ui4.JsonHelpers

class AccessTokenFlow(val upstream: e_2<Long>, val source: AuthSharedPrefsDataSource) : Flow<String> {
    // Each upstream tick re-reads the stored token; null results are skipped.
    override suspend fun collect(collector: FlowCollector<String>) {
        // The tick value is ignored; it only triggers a fresh read, so unchanged tokens re-emit.
        upstream.collect {
            JsonHelpers.ifNotNullOrEmpty(source.accessToken)?.let { collector.emit(it) }
        }
    }

}
