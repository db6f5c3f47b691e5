package flows

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Collects this flow in [scope], keeping its source active for the scope's lifetime. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = launchIn(scope)
