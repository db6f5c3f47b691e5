package app.ui4

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects this flow with [collector] in [owner]'s lifecycle scope, so collection ends with it. */
fun <T> Flow<T>.collectWhenAttached(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    owner.lifecycleScope.launch { collect(collector) }

/** Collects this flow with [collector] in a new coroutine of [scope]. */
fun <T> Flow<T>.launchCollectIn(scope: CoroutineScope, collector: FlowCollector<T>): Job =
    scope.launch { collect(collector) }

/** Sends the view's window insets after each layout pass, and once at once if it has them. */
internal class ViewLayoutCoroutine(private val view: View) {
    suspend fun run(scope: ProducerScope<WindowInsets>) {
        val listener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            v.rootWindowInsets?.let { scope.trySend(it) }
        }
        view.addOnLayoutChangeListener(listener)
        view.rootWindowInsets?.let { scope.trySend(it) }
        scope.awaitClose { view.removeOnLayoutChangeListener(listener) }
    }
}

/** Sends the view's window insets each time it is attached to a window, and at once if it is. */
internal class ViewAttachedCoroutine(private val view: View) {
    suspend fun run(scope: ProducerScope<WindowInsets>) {
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.rootWindowInsets?.let { scope.trySend(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        }
        view.addOnAttachStateChangeListener(listener)
        if (view.isAttachedToWindow) view.rootWindowInsets?.let { scope.trySend(it) }
        scope.awaitClose { view.removeOnAttachStateChangeListener(listener) }
    }
}

/** Sends every window insets the view is given, after asking for them once. */
internal class ViewInsetsCoroutine(private val view: View) {
    suspend fun run(scope: ProducerScope<WindowInsets>) {
        view.setOnApplyWindowInsetsListener { v, insets ->
            scope.trySend(insets)
            v.onApplyWindowInsets(insets)
        }
        view.requestApplyInsets()
        scope.awaitClose { view.setOnApplyWindowInsetsListener(null) }
    }
}

internal class InsetsBlockCollector(private val block: (WindowInsets) -> Unit) : FlowCollector<WindowInsets> {
    override suspend fun emit(value: WindowInsets) = block(value)
}

internal class ViewInsetsBlockCollector(private val block: (View, WindowInsets) -> Unit) :
    FlowCollector<Pair<View, WindowInsets>> {
    override suspend fun emit(value: Pair<View, WindowInsets>) = block(value.first, value.second)
}

/** Passes the top and bottom insets of [NavigationInsetsFlow] to [block]. */
internal class DrawBlockCollector(private val block: (Int, Int) -> Unit) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) = block(value.first, value.second)
}
