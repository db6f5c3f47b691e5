package app.ui.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Receiver form of flows.collectWithLifecycle: collection ends with [owner]'s lifecycle. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    flows.collectWithLifecycle(this, owner, collector)
