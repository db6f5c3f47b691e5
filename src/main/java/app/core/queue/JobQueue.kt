/*
 * Serializes suspend blocks: runInQueue wraps each in a lazily started Deferred and sends it into
 * an unbounded channel, which one consumer coroutine drains in send order. shutdown stops both the
 * channel and the scope.
 */
package app.core.queue

import app.ui4.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs queued blocks one after another, in the order they were queued.
 */
class JobQueue {
    private val scope = MainScope()

    private val queue = Channel<Job>(Channel.UNLIMITED)

    init {
        scope.launch(Dispatchers.Default) {
            for (deferred in queue) {
                // Joining a lazy job starts it, so the next block begins only after this one
                // completes.
                deferred.join()
            }
        }
    }

    fun runInQueue(block: suspend CoroutineScope.() -> Unit): Any {
        synchronized(this) {
            val deferred = scope.async(
                context = exceptionHandler + EmptyCoroutineContext,
                start = CoroutineStart.LAZY,
                block = block
            )
            // Returns the ChannelResult of trySend; with an unlimited channel it fails only once
            // the channel is cancelled.
            return queue.trySend(deferred)
        }
    }

    fun shutdown() {
        queue.cancel(null)
        scope.cancel(null)
    }
}
