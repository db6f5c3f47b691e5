package analytics.tracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches each block in a scope of its own on the given dispatcher, so a failing tracker does not
 * stop later events.
 */
class DefaultAnalyticsDispatcher : AnalyticsDispatcher {
    @Suppress("UNCHECKED_CAST")
    override fun dispatch(scope: CoroutineDispatcher, coroutine: Function2<*, *, *>) {
        CoroutineScope(scope + CoroutineExceptionHandler { _, _ -> }).launch(block = coroutine as suspend CoroutineScope.() -> Unit)
    }
}
