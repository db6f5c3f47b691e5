/*
 * Runs the stored suspending block with the stored live data as receiver, whatever scope is
 * passed.
 */
package app.ui4

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class MediatorLiveDataCollector(
    private val block: suspend MutableLiveData<Any>.() -> Unit,
    private val liveData: MutableLiveData<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(liveData)
    }
}
