package util

import kotlinx.coroutines.flow.Flow

object FlowUtils {
    /** Collects [flow], handing each value to [action] in turn. */
    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
