/*
 * Passes each language map that a flow emits into a MediatorLiveData, through setIfNotEqual.
 */
package net.zallerel.driver.app.ui.wallet

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.FlowCollector
import app.ui4.setIfNotEqual

class LanguageMapCollector(
    private val liveData: MediatorLiveData<Map<String, String>>
) : FlowCollector<Map<String, String>> {
    override suspend fun emit(value: Map<String, String>) {
        liveData.setIfNotEqual(value)
    }
}
