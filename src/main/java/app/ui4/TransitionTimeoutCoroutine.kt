/*
 * Fallback that offers Unit to the channel after a fixed 350 ms delay.
 */
package app.ui4

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class TransitionTimeoutCoroutine(
    private val channel: ProducerScope<Unit>
) {
    suspend fun run() {
        delay(350L)
        channel.trySend(Unit)
    }
}
