package app.ui4

/**
 * An Observer over a compiled callback class (a Function1 whose invoke returns its result as Any?),
 * the form the screens pass their merged callbacks to LiveData.observe in.
 */
fun <T> Observer(callback: Function1<T, *>): androidx.lifecycle.Observer<T> =
    androidx.lifecycle.Observer { callback(it) }

/**
 * Observes with a compiled callback class (a Function1 whose invoke returns its result as Any?),
 * as lifecycle-livedata-ktx's LiveData.observe(owner, onChanged) did.
 */
fun <T> androidx.lifecycle.LiveData<T>.observe(owner: androidx.lifecycle.LifecycleOwner, onChanged: Function1<T, *>): androidx.lifecycle.Observer<T> =
    Observer(onChanged).also { observe(owner, it) }
