package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lo.e_2

class VectorFlow(val upstream: e_2<Long>, val source: AuthSharedPrefsDataSource) : Flow<String> {
    // Each upstream tick re-reads the stored vector, falling back to an empty string.
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // orEmpty covers a null from the platform-typed getString; every tick emits, even with
            // no change.
            collector.emit(source.sharedPrefsApi.sharedPreferences.getString("VECTOR", "").orEmpty())
        }
    }

}
