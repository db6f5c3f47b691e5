/*
 * Maps each Long tick from upstream to the currently stored language and emits it on every tick,
 * even when unchanged or empty.
 */
package app.prefs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LanguageFlow(val upstream: Flow<Long>, val source: SharedPrefsAppPreferences) : Flow<String> {
    // Each upstream tick re-reads the stored language.
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            collector.emit(source.language)
        }
    }

}
