/*
 * Fetches the supplier document under supplierDocumentDeferred when documentLiveData is empty or
 * forceRefresh is set, and sends a failure as an unwrapped Resource.Error. Then every
 * documentLiveData value is forwarded as Resource.Success until the producer's channel closes.
 */
package account.repository.async

import androidx.lifecycle.asFlow
import errors.unwrapError
import app.core.queue.Resource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.base.entity.SupplierDocument

class GetSupplierDocumentAsyncSuspend(
    private val repository: AccountRepository,
    private val forceRefresh: Boolean
) {

    suspend fun run(flow: ProducerScope<Resource<SupplierDocument>>) {
        repository.supplierDocumentDeferred.withLock {
            if (repository.documentLiveData.value == null || forceRefresh) {
                try {
                    repository.getSupplierDocument()
                } catch (e: Throwable) {
                    flow.trySend(Resource.Error(e.unwrapError()))
                }
            }
        }
        flow.launch {
            repository.documentLiveData.asFlow().collect {
                flow.trySend(Resource.Success(it))
            }
        }
        // Suspends until the consumer cancels or the channel closes; the collector launched above
        // keeps forwarding until then.
        flow.awaitClose { }
    }
}
