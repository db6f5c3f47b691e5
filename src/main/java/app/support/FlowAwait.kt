package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Waits for a flow's first value; the flow is cancelled once it has come. */
suspend fun <T> Flow<T>.awaitFirst(): T = first()

/** The flow helpers that callers reach as `FlowAwait.x(...)` or import from it. */
object FlowAwait {
    @JvmStatic
    suspend fun <T> Flow<T>.awaitFirst(): T = first()

    @JvmStatic
    suspend fun <T> await(flow: Flow<T>): T = flow.first()
}
