package app.heartbeat

import app.alert.ServiceStateHolder
import app.alert.TimerStartCoroutine
import chat.ConnectionJob
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Watches the chat socket of one session through [holder]: the socket callbacks mark it closed on a
 * failure and open again in onOpen. While it is closed the holder's timer ticks once a second, and
 * every [TIMEOUT_MILLIS] of that the monitor calls [onTimeout] (the screen reconnects there).
 */
class HeartbeatMonitor(scope: CoroutineScope) {
    val holder = ServiceStateHolder(scope)
    var onTimeout: () -> Unit = {}
    var isRunning = false
    lateinit var job: Job

    init {
        holder.job = object : ConnectionJob {
            override fun onTick(elapsedMillis: Long) {
                if (elapsedMillis % TIMEOUT_MILLIS == 0L) onTimeout()
            }

            // onOpen cancels the pending tick work; the timer itself stops once the holder is open.
            override fun cancel(cause: CancellationException?) {}
        }
    }

    /** Runs the holder's timer each time the socket is found closed, until the job is cancelled. */
    suspend fun watch() {
        while (currentCoroutineContext().isActive) {
            if (holder.closed) TimerStartCoroutine(holder).start() else delay(1000)
        }
    }

    companion object {
        const val TIMEOUT_MILLIS = 5000L
    }
}
