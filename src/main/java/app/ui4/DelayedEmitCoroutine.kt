/*
 * Waits the given number of milliseconds, then offers Unit to the producer channel without
 * suspending.
 */
package app.ui4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class DelayedEmitCoroutine(
    private val delayMillis: Long,
    private val continuation: ProducerScope<Unit>
) {
    suspend fun run() {
        delay(delayMillis)
        continuation.trySend(Unit)
    }
}
