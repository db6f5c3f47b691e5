/*
 * Copies each emitted face-config Resource into the LiveData by assigning its value, which
 * LiveData accepts only on the main thread.
 */
package net.zallerel.driver.app.ui.faceid

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.FaceIDConfig

class FaceConfigCollector<T>(
    private val n: MutableLiveData<Resource<FaceIDConfig?>>
) : FlowCollector<Resource<FaceIDConfig?>> {
    override suspend fun emit(value: Resource<FaceIDConfig?>) {
        n.value = value
    }
}
