/*
 * Forwards each Resource emitted by a flow into the given MediatorLiveData by setting its value,
 * so the collection must run on the main thread.
 */
package net.zallerel.driver.app.ui.main.fragment.update_profile

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.base.entity.SupplierDocument
import app.core.queue.Resource

class SupplierDocumentCollector(private val liveData: MediatorLiveData<Resource<SupplierDocument>>) :
    FlowCollector<Resource<SupplierDocument>> {
    override suspend fun emit(value: Resource<SupplierDocument>) {
        liveData.value = value
    }
}
