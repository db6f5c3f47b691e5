package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.channels.ProducerScope
import app.channel.awaitClose

/** Sends `true` once [owner] is at least [Lifecycle.State.RESUMED], then suspends until the channel is closed. */
suspend fun ProducerScope<Boolean>.awaitResumed(owner: LifecycleOwner) {
    val lifecycle = owner.lifecycle
    // Suspends until RESUMED, then sends once. trySend does not suspend.
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) { trySend(true) }
    // Keeps the producer open until the channel is closed.
    awaitClose()
}
