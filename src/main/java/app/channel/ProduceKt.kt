/*
 * Parks a producer coroutine until its channel closes, checking first that the caller runs in the
 * producer's own job.
 */
package app.channel

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the channel is closed, then runs [block].
suspend fun ProducerScope<*>.awaitClose(block: () -> Unit = {}) {
    if (coroutineContext[Job] != this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }

    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs in finally, so cleanup happens on close and also on cancellation.
        block.invoke()
    }
}
