/*
 * Loads the setting under repository.documentDeferred when settingState holds none or forceRefresh
 * is set. Then every settingFlow value is forwarded as Resource.Success until the producer closes.
 */
package account.repository.async

import app.core.queue.Resource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.base.entity.Setting

class GetSettingDetailAsyncSuspend(
    private val repository: AccountRepository,
    private val forceRefresh: Boolean
) {

    suspend fun run(flow: ProducerScope<Resource<Setting>>) {
        repository.documentDeferred.withLock {
            if (repository.settingState.value == null || forceRefresh) {
                try {
                    repository.getSetting()
                } catch (e: Throwable) {
                    // Unlike the face and supplier classes, the throwable is sent as it is,
                    // without unwrapError.
                    flow.trySend(Resource.Error(e))
                }
            }
        }
        flow.launch {
            repository.settingState.settingFlow().collect {
                flow.trySend(Resource.Success(it))
            }
        }
        flow.awaitClose { }
    }
}
