/*
 * Copies each Resource emitted by a flow straight into the given MutableLiveData, so the LiveData
 * always holds the latest emission, including null.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel.ReasonConfig
import app.core.queue.Resource

class ReasonStateObserver(
    private val liveData: MutableLiveData<Resource<ReasonConfig?>?>
) : FlowCollector<Resource<ReasonConfig?>?> {
    override suspend fun emit(value: Resource<ReasonConfig?>?) {
        // Assigning value rather than calling postValue requires collection to run on the main
        // thread.
        liveData.value = value
    }
}
