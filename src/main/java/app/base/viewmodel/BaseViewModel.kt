package app.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.ui.binding.BindingViewModel
import app.ui4.exceptionHandler
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

open class BaseViewModel : BindingViewModel() {
	val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap<String, Job>()
	val primaryVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
	val secondaryVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
	/**
	 * Despite the name, this is true only when both flags are true; a missing value counts as
	 * false.
	 */
	val anyVisible: MutableLiveData<Boolean> = mergeLiveData(this, primaryVisible, secondaryVisible) {
		setIfNotEqual((primaryVisible.value ?: false) && (secondaryVisible.value ?: false))
	}
	open val textMap: MutableLiveData<Map<String, String>> = MutableLiveData<Map<String, String>>()
	init {
		primaryVisible.asFlow().launchIn(this@BaseViewModel.viewModelScope)
		secondaryVisible.asFlow().launchIn(this@BaseViewModel.viewModelScope)
	}
	// Suspends until both visibility flags have reported true.
	suspend fun awaitUiReady() {
		primaryVisible.asFlow().first { it == true }
		secondaryVisible.asFlow().first { it == true }
	}
	/** The same wait under the name the screens' collectors use. */
	suspend fun awaitUiVisibility() = awaitUiReady()
	/** The same wait again, under the name other collectors use. */
	suspend fun awaitReady() = awaitUiReady()
	fun launchJob(key: String, block: suspend CoroutineScope.() -> Unit) {
		// Keeps one job per key: starting again cancels the earlier job under that key.
		this@BaseViewModel.jobs[key]?.cancel(null)
		this@BaseViewModel.jobs[key] = viewModelScope.launch(exceptionHandler + Dispatchers.IO, block = block)
	}
	fun sendText(text: Map<String, String>) {
		// The map is set only when it differs, so a screen that hands its own texts back doesn't loop.
		viewModelScope.launch(exceptionHandler + Dispatchers.IO, block = UpdateLanguageSuspendLambda(this@BaseViewModel, text, null) as suspend CoroutineScope.() -> Unit)
	}
	fun setUiVisible(b: Boolean) {
		// Writes only on a change, so observers are not re-notified with the same value.
		val curr: Boolean? = primaryVisible.value
		if (b != curr) primaryVisible.value = b
	}
}
