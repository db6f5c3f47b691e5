package app.airport.queue

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sets the loader state to true after a seven second delay.
 */
internal class AirportQueueLoaderCoroutine(
    private val loadingState: MutableState<Boolean>
) {

    suspend operator fun invoke() {
        // Cancelling within seven seconds leaves the loader flag unchanged.
        delay(7000)

        loadingState.value = true
    }
}
