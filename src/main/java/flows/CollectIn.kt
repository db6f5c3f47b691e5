package flows

import androidx.lifecycle.LifecycleOwner
import app.ui4.collectWhenAttached
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn

/** Collects this flow in [scope], keeping its source active for the scope's lifetime. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = launchIn(scope)

/** Collects [flow] with [collector] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    flow.collectWhenAttached(owner, collector)
