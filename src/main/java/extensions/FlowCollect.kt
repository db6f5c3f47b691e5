package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects this flow in [scope] until the scope ends; [action] gets each value. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }

/** Collects this flow in [scope] until the scope ends, keeping it active without handling its values. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = scope.launch { collect { } }
