/*
 * Waits delayMillis and then collects the whole flow into the TripNotFoundCollector. Cancellation
 * during the delay skips collection entirely.
 */
package app.ui4

import app.order.accept.TripNotFoundCollector
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

public class DelayCollectSuspend(private val delayMillis: Long, private val flow: Flow<Any?>, private val collector: TripNotFoundCollector) {

    public suspend operator fun invoke() {
        delay(delayMillis)
        flow.collect(collector)
    }
}
