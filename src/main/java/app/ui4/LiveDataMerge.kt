package app.ui4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One handler shared by every coroutine launched here, reporting uncaught failures through
 * CoroutineErrorHandler.
 */
@JvmField
val exceptionHandler: CoroutineErrorHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key)

/**
 * A mediator whose block runs again, in the ViewModel scope, each time any source changes; the
 * run for the previous change is cancelled first, so it does not keep writing alongside the new one.
 */
fun <T> ViewModel.mergeLiveData(vararg sources: LiveData<*>, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> {
    val liveData = MediatorLiveData<T>()
    var job: Job? = null
    for (source in sources) {
        liveData.addSource(source) {
            job?.cancel()
            job = viewModelScope.launch(exceptionHandler) { block(liveData) }
        }
    }
    return liveData
}

/** Same as mergeLiveData. */
fun <T> ViewModel.mergeLiveDataVariant(vararg sources: LiveData<*>, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    mergeLiveData(*sources, block = block)

/** The same, with the ViewModel passed first (the form its compiled callers use). */
@JvmName("mergeLiveDataOf")
fun <T> mergeLiveData(viewModel: ViewModel, vararg sources: LiveData<*>, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    viewModel.mergeLiveData(*sources, block = block)

/** The same, with the sources given as one array. */
@JvmName("mergeLiveDataOfArray")
fun <T> ViewModel.mergeLiveData(sources: Array<out LiveData<*>>, block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    mergeLiveData(*sources, block = block)

/** Launches block once, with no sources and no restart. */
fun <T> ViewModel.launchLiveData(block: suspend MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> {
    val liveData = MediatorLiveData<T>()
    viewModelScope.launch(exceptionHandler) { block(liveData) }
    return liveData
}
