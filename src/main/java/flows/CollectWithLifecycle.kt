package flows

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects this flow with [collector] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    collectWithLifecycle(this, owner, collector)
