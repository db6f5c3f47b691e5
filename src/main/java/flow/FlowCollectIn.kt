package flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import extensions.collectIn as collectInOwner

/** Collects this flow with [collector] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, collector: FlowCollector<T>): Job = collectInOwner(owner, collector)
