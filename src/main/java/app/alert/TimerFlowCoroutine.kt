/*
 * Counts elapsed time in one-second steps and emits it as milliseconds, for as long as the
 * holder's closed flag stays true.
 */
package app.alert

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class TimerFlowCoroutine(private val timer: ServiceStateHolder) {

    /** The ticks of [run] as a cold flow. */
    fun asFlow(): kotlinx.coroutines.flow.Flow<Long> = kotlinx.coroutines.flow.flow { run(this) }

    suspend fun run(collector: FlowCollector<Long>) {
        val systemTimeMillis = System.currentTimeMillis()
        var i = 0L
        // The flag is checked before each wait, so a false flag at the start emits nothing; three
        // passes emit 1000, 2000 and 3000.
        while (timer.closed) {
            delay(1000)
            i += 1000
            Timber.tag("Timer")
            Timber.i("TimerFlow: $i $systemTimeMillis")
            collector.emit(i)
        }
    }
}
