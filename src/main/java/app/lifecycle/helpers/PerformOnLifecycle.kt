/*
 * Launches the block lazily in the receiver scope and starts it only once the owner's lifecycle
 * reaches RESUMED.
 */
package app.lifecycle.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withStateAtLeast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun CoroutineScope.performOnLifecycle(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    owner: LifecycleOwner
) {
    // LAZY holds the block until start(); as a child, it is still cancelled along with the
    // receiver scope.
    val job = launch(context, CoroutineStart.LAZY, block)
    val lifecycle = owner.lifecycle
    // Start the lazily created job once the lifecycle is at least RESUMED
    lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) { job.start() }
}
