/*
 * Refreshes face verification under the repository's faceVerificationDeferred lock when nothing is
 * cached or forceRefresh is set, and sends a failure as an unwrapped Resource.Error. After that,
 * each faceVerificationLiveData value is forwarded as Resource.Success until the producer closes.
 */
package account.repository.async

import androidx.lifecycle.asFlow
import app.core.queue.Resource
import errors.unwrapError
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

class FaceVerificationAsyncSuspend(
    private val repository: AccountRepository,
    private val forceRefresh: Boolean
) {

    suspend fun run(flow: ProducerScope<Resource<FaceVerificationResponse>>) {
        repository.faceVerificationDeferred.withLock {
            if (repository.faceVerificationLiveData.value == null || forceRefresh) {
                try {
                    repository.faceVerification()
                } catch (e: Throwable) {
                    // The error is sent instead of rethrown, so any cached value is still
                    // forwarded below.
                    flow.trySend(Resource.Error(e.unwrapError()))
                }
            }
        }
        flow.launch {
            repository.faceVerificationLiveData.asFlow().collect {
                flow.trySend(Resource.Success(it))
            }
        }
        flow.awaitClose { }
    }
}
