package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VectorFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<String> {
    // Each upstream tick re-reads the stored vector from the face store (the one the ticks watch), falling back to an empty string.
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // orEmpty covers a null from the platform-typed getString; every tick emits, even with
            // no change.
            collector.emit(source.sharedPrefsApi.sharePreferencesFace.getString("VECTOR", "").orEmpty())
        }
    }

}
