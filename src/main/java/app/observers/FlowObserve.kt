package app.observers

import androidx.lifecycle.LifecycleOwner
import app.ui4.collectInFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the flow in the owner's lifecycle scope, skipping values equal to the one before; a new
 * value cancels the handling of the previous one.
 */
fun Flow<*>.observeDistinct(owner: LifecycleOwner, collector: FlowCollector<Any?>): Job =
    distinctUntilChanged().collectInFragment(owner, collector)
