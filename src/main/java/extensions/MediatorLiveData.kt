package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.ui4.mergeLiveData

/**
 * A MediatorLiveData whose suspending [block] runs in the view model's scope on every change of
 * [sources], with the result live data as its argument (the form that `mergeLiveData` gives as
 * receiver).
 */
fun <T> ViewModel.mediatorLiveData(vararg sources: LiveData<*>, block: suspend (MediatorLiveData<T>) -> Unit): MediatorLiveData<T> =
    mergeLiveData(*sources) { block(this) }

/** Plain equality, for `setIfChanged`. */
val EqualsFunction: (Any?, Any?) -> Boolean = { a, b -> a == b }
