/*
 * Feeds each map a flow emits into one MutableLiveData through setIfNotEqual, so the flow can be
 * collected straight into LiveData.
 */
package net.zallerel.driver.app.ui.chat

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import app.ui4.setIfNotEqual

class LiveDataCollector constructor(
    private val liveData: MutableLiveData<Map<String, String>>,
) : FlowCollector<Map<String, String>> {
    override suspend fun emit(value: Map<String, String>) {
        liveData.setIfNotEqual(value)
    }
}
