/*
 * Adapts a flow of language maps to a LiveData by passing each emitted map to setIfNotEqual on the
 * LiveData given at construction.
 */
package net.zallerel.driver.app.ui.common.notify_gps

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import app.ui4.setIfNotEqual

internal class LanguageCollector(
    private val liveData: MutableLiveData<Map<String, String>>,
) : FlowCollector<Map<String, String>> {

    override suspend fun emit(value: Map<String, String>) {
        liveData.setIfNotEqual(value)
    }
}
