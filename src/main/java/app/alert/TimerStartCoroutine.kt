/*
 * Collects the holder's result flow upstream on the IO dispatcher and hands each value to the
 * holder's job as a tick; start suspends until that flow ends or is cancelled.
 */
package app.alert

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flowOn

class TimerStartCoroutine(private val timer: ServiceStateHolder) {

    suspend fun start() {
        timer.resultFlow
            .flowOn(Dispatchers.IO)
            .cancellable()
            .collect(TimerCollector(timer))
    }

    class TimerCollector(private val timer: ServiceStateHolder) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            // With no job set, the value is dropped.
            timer.job?.onTick(value)
        }
    }
}
