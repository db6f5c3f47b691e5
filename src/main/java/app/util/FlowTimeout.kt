package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** Collects this flow in a new coroutine of [scope] for at most [timeoutMillis] ms. */
fun <T> Flow<T>.launchCollectWithTimeout(scope: CoroutineScope, timeoutMillis: Long, collector: FlowCollector<T>): Job =
    scope.launch { withTimeoutOrNull(timeoutMillis) { collect(collector) } }
