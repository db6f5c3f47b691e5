package app.ui4

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block for each value in the owner's lifecycle scope; a new value cancels the run for the
 * previous one.
 */
fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: suspend CoroutineScope.(T) -> Unit) {
    var job: Job? = null
    observe(owner) { value ->
        job?.cancel()
        job = owner.lifecycleScope.launch { block(value) }
    }
}

/**
 * Returns false and leaves the value alone when equals reports old and new as the same; otherwise
 * sets it and returns true.
 */
fun <T> MutableLiveData<T>.setIfChanged(value: T, equals: (T?, T) -> Boolean = { a, b -> a == b }): Boolean {
    if (equals(this.value, value)) return false
    // Callers that run on IO (the trip map's location update, the charge-end event) get the value posted.
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    return true
}

infix fun <T> MutableLiveData<T>.setIfNotEqual(value: T): Boolean = setIfChanged(value)

/** The same, with the LiveData passed first. */
@JvmName("setIfNotEqualOf")
fun <T> setIfNotEqual(liveData: MutableLiveData<T>, value: T): Boolean = liveData.setIfChanged(value)

/** The same, under the name the surcharge header callback uses. */
fun <T> setIfDifferent(liveData: MutableLiveData<T>, value: T): Boolean = liveData.setIfChanged(value)

/** The same, with the LiveData passed first. */
@JvmName("setIfChangedOf")
fun <T> setIfChanged(liveData: MutableLiveData<T>, value: T, equals: (T?, T) -> Boolean): Boolean =
    liveData.setIfChanged(value, equals)

/** Compares and sets only while the calling coroutine is active; otherwise returns false. */
suspend infix fun <T> MutableLiveData<T>.setIfChangedWhenActive(value: T): Boolean =
    if (currentCoroutineContext().isActive) setIfChanged(value) else false

/** The same, with the LiveData passed first. */
@JvmName("setIfChangedWhenActiveOf")
suspend fun <T> setIfChangedWhenActive(liveData: MutableLiveData<T>, value: T): Boolean = liveData.setIfChangedWhenActive(value)

suspend fun <T> MutableLiveData<T>.setWhenActive(value: T) {
    // A cancelled caller leaves the value as it was. setValue needs the main thread: a caller on
    // another dispatcher (a failed update on IO) sets it there.
    withContext(Dispatchers.Main.immediate) {
        if (currentCoroutineContext().isActive) this@setWhenActive.value = value
    }
}

/**
 * Each value of the source, wrapped in an Event so it is consumed once. The mediator receives
 * values only while it has active observers.
 */
fun <T> MutableLiveData<T>.toLiveData(): MediatorLiveData<Event<T>> {
    val outside = MediatorLiveData<Event<T>>()
    outside.addSource(this) { outside.value = Event(it) }
    return outside
}

/** Each pair of the source with its second part wrapped in an Event. */
fun <A, B> distinctLiveData(source: LiveData<Pair<A, B>>): MediatorLiveData<Pair<A, Event<B>>> {
    val result = MediatorLiveData<Pair<A, Event<B>>>()
    result.addSource(source) { result.value = Pair(it.first, Event(it.second)) }
    return result
}

/** Sets the value at once on the main thread, or posts it from any other thread. */
fun <T> MutableLiveData<T>.updateValue(value: T) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) this.value = value else postValue(value)
}

/** The same, with the LiveData passed first. */
@JvmName("updateValueOf")
fun <T> updateValue(liveData: MutableLiveData<T>, value: T) = liveData.updateValue(value)
