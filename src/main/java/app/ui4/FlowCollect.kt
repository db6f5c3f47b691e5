package app.ui4

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects this flow with [collector] while [owner] is alive (flows.collectWithLifecycle). */
fun <T> Flow<T>.collectInLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    flows.collectWithLifecycle(this, owner, collector)
