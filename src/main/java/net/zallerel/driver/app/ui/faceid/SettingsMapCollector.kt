/*
 * Forwards each emitted settings map, which may be null, into the LiveData through setIfNotEqual
 * rather than direct assignment.
 */
package net.zallerel.driver.app.ui.faceid

import androidx.lifecycle.MutableLiveData
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector

class SettingsMapCollector<T>(private val n: MutableLiveData<Map<String?, String?>?>) :
    FlowCollector<Map<String?, String?>?> {
    override suspend fun emit(value: Map<String?, String?>?) {
        n.setIfNotEqual(value)
    }
}
