package chat

import java.util.concurrent.CancellationException

/** Work a ServiceStateHolder runs on each tick of its timer while the chat socket is closed. */
interface ConnectionJob {
    fun onTick(elapsedMillis: Long)

    fun cancel(cause: CancellationException?)
}
