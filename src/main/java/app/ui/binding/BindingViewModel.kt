package app.ui.binding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.core.queue.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

open class BindingViewModel: ViewModel() {

    /* -------------------------------------------------------------
     *  Key = binding tag  |  Value = binding status
     *  • Resource.Loading  → row is still busy
     *  • absent key        → row is idle
     * ------------------------------------------------------------*/
    val bindingHolder =
        MutableLiveData<ConcurrentHashMap<String, Resource<Unit>>>(ConcurrentHashMap())
    /* =============================================================
     *  Public API
     * ===========================================================*/

    /**
     * Suspends until **all** view bindings are finished.
     * “Finished” = every entry in [bindingHolder] is **not** [Resource.Loading].
     */
    suspend fun awaitViewBinding(): ConcurrentHashMap<String, Resource<Unit>> =
        withContext(coroutineContext + Dispatchers.IO) {
            // asFlow delivers the current map first, so this returns at once when nothing is
            // loading. Otherwise it waits for the update that clears the last Loading entry.
            bindingHolder.asFlow().filter { map ->
                map.isEmpty() ||
                        map.none { it.value is Resource.Loading }
            }.first()
        }

    /**
     * Mark a single row / tag as loading ([Resource.Loading])
     * or as done (any other value).
     */
    fun setBinding(key: String, binding: Resource<Unit>) {
        // The map is changed in place and then reassigned to notify observers. LiveData requires
        // this assignment on the main thread. Nothing happens while the value is null.
        bindingHolder.value?.apply {
            if (binding is Resource.Loading) set(key, binding)
            else remove(key)         // remove key to signal “done”
        }?.let { bindingHolder.value = it }   // push update
    }
}
