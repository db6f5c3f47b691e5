package app.support

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first

/** Waits for a flow's first value; the flow is cancelled once it has come. */
suspend fun <T> Flow<T>.awaitFirst(): T = first()

/** The flow helpers that callers reach as `FlowAwait.x(...)` or import from it. */
object FlowAwait {
    @JvmStatic
    suspend fun <T> Flow<T>.awaitFirst(): T = first()

    @JvmStatic
    suspend fun <T> await(flow: Flow<T>): T = flow.first()

    /** A cold flow whose [block] sends values from callbacks; it must end in awaitClose. */
    @JvmStatic
    fun <T> flow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = callbackFlow(block)

    /** Readies a flow of view state for a UI collector: a slow collector gets only the latest value. */
    @JvmStatic
    fun <T> prepare(flow: Flow<T>): Flow<T> = flow.conflate()

    /** A job that signals its end once on [run]'s channel, then waits in awaitClose. */
    fun interface Job {
        suspend fun run(outcome: ProducerScope<Unit>)
    }

    /** A producer that sends values from callbacks on [run]'s channel, then waits in awaitClose. */
    fun interface Producer<T> {
        suspend fun run(scope: ProducerScope<T>)
    }

    /** The cold flow of [producer]'s values. */
    @JvmStatic
    fun <T> awaitFlow(producer: Producer<T>): Flow<T> = callbackFlow { producer.run(this) }

    /** The cold flow of [job]; await it with [await]. */
    @JvmStatic
    fun create(job: Job): Flow<Unit> = callbackFlow { job.run(this) }
}

/** Waits for a flow's first value, as `flow.await()`; the flow is cancelled once it has come. */
suspend fun <T> Flow<T>.await(): T = first()
