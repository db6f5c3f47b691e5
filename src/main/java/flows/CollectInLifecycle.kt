package flows

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow with [block] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> Flow<T>.collectInLifecycle(owner: LifecycleOwner, block: suspend (T) -> Unit): Job =
    collectWithLifecycle(this, owner) { block(it) }
