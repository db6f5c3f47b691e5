package timing

import kotlinx.coroutines.delay

/** Short pause after an animation has run out, before the screen acts on it. */
suspend fun waitForDelay(timeMillis: Long = 300L) = delay(timeMillis)
