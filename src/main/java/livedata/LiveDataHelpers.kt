package livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui4.Event
import app.ui4.setIfChanged

/** A MediatorLiveData that re-runs [block] whenever any of [sources] changes. */
fun <T> mediatorLiveData(vararg sources: LiveData<*>, block: MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    sources.forEach { source -> result.addSource(source) { result.block() } }
    return result
}

/** Same as [mediatorLiveData]: one value computed from several sources. */
fun <T> combinedLiveData(vararg sources: LiveData<*>, block: MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    mediatorLiveData(*sources, block = block)

/** Same as [mediatorLiveData]: one value computed from several sources. */
fun <T> combineLiveData(vararg sources: LiveData<*>, block: MediatorLiveData<T>.() -> Unit): MediatorLiveData<T> =
    mediatorLiveData(*sources, block = block)

/** Sets the value at once on the main thread, else posts it. */
fun <T> MutableLiveData<T>.postValueSafe(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

/** Same as [postValueSafe]. */
fun <T> MutableLiveData<T>.emitValue(value: T) = postValueSafe(value)

/** Posts [value] unless [isSame] says it is the same as the current one. */
fun <T> MutableLiveData<T>.postIfDistinct(value: T, isSame: (T?, T?) -> Boolean) {
    if (!isSame(getValue(), value)) postValueSafe(value)
}

/**
 * Each value of this source wrapped in an [Event]: every observer sees the same Event, and the first
 * screen that consumes it handles it (the trip screen waits until it is visible before it consumes).
 */
val <T> LiveData<T>.toEvent: LiveData<Event<T>>
    get() = map { Event(it) }

/** An equality for setIfChanged that treats only the same instance as unchanged. */
val EQUALS_REFERENTIAL: (Any?, Any?) -> Boolean = { a, b -> a === b }

/** Sets [value] unless it equals the current one (setIfChanged, without its result). */
fun <T> MutableLiveData<T>.updateIfChanged(value: T) {
    setIfChanged(value)
}
