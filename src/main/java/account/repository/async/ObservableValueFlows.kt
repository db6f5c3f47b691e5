package account.repository.async

import app.common.ObservableValue
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The value held now (when set), then each value set later. */
fun <T> ObservableValue<T>.asFlow(): Flow<T & Any> = callbackFlow {
    val listener = ObservableValue.Listener { value?.let { trySend(it) } }
    value?.let { trySend(it) }
    listeners.add(listener)
    awaitClose { listeners.remove(listener) }
}

/** The kept settings, as [asFlow]. */
fun <T> ObservableValue<T>.settingFlow(): Flow<T & Any> = asFlow()
