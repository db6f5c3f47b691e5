package extensions

import androidx.lifecycle.LifecycleOwner
import app.ui4.collectWhenAttached
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects this flow in [scope] until the scope ends; [action] gets each value. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/** Collects this flow in [scope] until the scope ends, keeping it active without handling its values. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = scope.launch { collect { } }

/** Collects this flow with [collector] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, collector: FlowCollector<T>): Job = collectWhenAttached(owner, collector)
