package app.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import util.FlowUtils

/** Starts [block] beside the caller, in the caller's scope (it ends with it), and returns at once. */
suspend fun FlowAwait.execute(block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineScope(currentCoroutineContext()).launch(block = block)

/** Collects [flow], handing each value to [action] in turn. */
suspend fun <T> FlowAwait.collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = FlowUtils.collectEach(flow, action)
