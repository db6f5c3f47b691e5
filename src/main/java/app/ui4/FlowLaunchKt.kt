package app.ui4

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Context of every collector launched here: uncaught errors go to [exceptionHandler]. */
private val baseLaunchContext: CoroutineContext get() = exceptionHandler

/**
 * Сборщик данных в корутине
 *
 * @param context дополнительный контекст корутины
 */
public fun <T> Flow<T>.launchCollect(
    coroutineScope: CoroutineScope,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    context: CoroutineContext = EmptyCoroutineContext,
    collector: FlowCollector<T>
): Job {
    // Elements in context override matching keys in baseLaunchContext, because the right side of
    // "+" wins.
    return coroutineScope.launch(baseLaunchContext + context, start) {
        this@launchCollect.collect(collector)
    }
}

/**
 * Сборщик данных в корутине, ассоциированный с жизненным циклом
 *
 * @param context дополнительный контекст корутины
 * */
public fun <T> Flow<T>.launchCollectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    collector: FlowCollector<T>
): Job = launchCollect(
    lifecycleOwner.lifecycleScope,
    CoroutineStart.DEFAULT,
    context,
    collector
)

/** Collects in the owner's lifecycle scope, in the form most callers use. */
public fun <T> Flow<T>.launchCollect(
    lifecycleOwner: LifecycleOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    callback: FlowCollector<T>
): Job = launchCollectWithLifecycle(lifecycleOwner, context, callback)

/** The same collection in the owner's lifecycle scope, under the name the heat map detail uses. */
public fun <T> Flow<T>.launchAndCollectIn(
    lifecycleOwner: LifecycleOwner,
    context: CoroutineContext = EmptyCoroutineContext,
    callback: FlowCollector<T>
): Job = launchCollectWithLifecycle(lifecycleOwner, context, callback)

/**
 * Сборщик данных в корутине. & start = CoroutineStart.DEFAULT
 *
 * @param context дополнительный контекст корутины
 * */
public fun <T> Flow<T>.launchCollectDefaultStart(
    coroutineScope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    collector: FlowCollector<T>
) {
    // The Job is discarded, so this collection stops only when coroutineScope is cancelled.
    launchCollect(
        coroutineScope,
        CoroutineStart.DEFAULT,
        context,
        collector
    )
}

/**
 * запуск сборщика данных в корутине жизненного цикла с возможностью отменять обработку предыдущего значения
 */
public fun <T> Flow<T>.collectInFragment(
    lifecycleOwner: LifecycleOwner,
    collector: FlowCollector<T>,
    collectOnce: Boolean = true
): Job {
    val scope = lifecycleOwner.lifecycleScope
    return scope.launch(baseLaunchContext + EmptyCoroutineContext, CoroutineStart.DEFAULT) {
        var job: Job? = null
        this@collectInFragment.collect {
            // With collectOnce, handling of the previous value is cancelled and only the newest
            // runs. Otherwise handlers run concurrently.
            job?.apply {
                if (collectOnce) cancel()
            }
            // Handlers are children of scope, not of this coroutine, and lack baseLaunchContext.
            // Cancelling the returned Job stops collecting but leaves running handlers until the
            // lifecycle ends.
            job = scope.launch { collector.emit(it) }
        }
    }
}

/**
 * [collectInFragment] with the collector last, for the trailing-lambda form; handling of the
 * previous value is cancelled.
 */
public fun <T> Flow<T>.collectInFragment(lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>): Job =
    collectInFragment(lifecycleOwner, collector, true)
