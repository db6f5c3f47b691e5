@file:JvmName("ViewExtensionsKt")
package app.ui4

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionSet
import app.flow.ViewBoundFlow
import app.support.FlowAwait
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

/**
 * Nastavi animované přesunutí layoutu.
 * Vychazi z AndroidX.Transition.
 *
 * @param source Zdrojové view, které změnilo layout.
 * @param targetViews Seznam view, ktere maji být animované.
 */
fun View.beginAutoTransition(vararg targetViews: View) {
    AutoTransition().run {
        setDuration(350L)
        this@beginAutoTransition.beginTransition(targetViews, this, null)
    }
}

/**
 * Nastavi animované přesunutí layoutu.
 * Vychazi z AndroidX.Transition.
 *
 * @receiver Zdrojové view, které změnilo layout.
 * @param target Seznam view, ktere maji být animované.
 * @param transition Nastavení animace.
 * @param onTransitionEnd Callback na konec animace.
 */
fun View.beginTransition(
    target: Array<out View>,
    transition: TransitionSet,
    onTransitionEnd: Transition.TransitionListener?
) {
    // Only a ViewGroup is used as the scene root. For any other view the listener's d is called at
    // once, so awaiters still get a signal, and nothing is animated.
    if (this !is ViewGroup) {
        onTransitionEnd?.onTransitionEnd(transition)
        return
    }

    target.let { views ->
        for (view in views) transition.addTarget(view)
    }

    onTransitionEnd?.let {
        transition.addListener(it)
    }

    androidx.transition.TransitionManager.beginDelayedTransition(this, transition)
}

/**
 * Shows [targetViews] inside this scene root, their appearing animated as in [beginAutoTransition]
 * (the form the wallet history's list collector calls).
 */
fun View.showViews(vararg targetViews: View) {
    beginAutoTransition(*targetViews)
    for (view in targetViews) view.visibility = View.VISIBLE
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first because the soft input is shown for this view.
    requestFocus()
    imm.showSoftInput(this, 0)
}

/**
 * Provede animaci scale zoom..
 *
 * @param size Velikost výšky i šířky.
 * @param onEnd Callback při ukončení
 */
fun View.animateScale(size: Float, onEnd: () -> Unit = {}) {
    val onStart: () -> Unit = {}
    // Cancels a running scale animation so the new one starts from the current scale.
    animate().cancel()
    animate()
        .scaleX(size)
        .scaleY(size)
        .setStartDelay(0L)
        .setDuration(350L)
        .withStartAction {
            onStart.invoke()
        }
        .withEndAction {
            onEnd.invoke()
        }.start()
}

/**
 * Spustí automatickou animaci layoutu a čeká na její konec.
 */
@JvmName("awaitAutoTransition")
suspend fun View.awaitTransition(vararg targetViews: View) {
    // The producer signals when the transition ends, right away for a receiver that is not a
    // ViewGroup, or from the 350 ms timeout.
    AutoTransition().run {
        setDuration(350L)
        return FlowAwait.await(FlowAwait.flow<Unit> {
            AwaitTransitionCoroutine(
                this@awaitTransition,
                targetViews,
                this@run
            ).run(this)
        })
    }
}

fun View.launchWhenViewAttached(
    lifecycleOwner: LifecycleOwner,
    block: (WindowInsets) -> Unit
) {
    FlowAwait.flow<WindowInsets> {
        ViewLayoutCoroutine(this@launchWhenViewAttached).run(this)
    }.collectWhenAttached(lifecycleOwner, InsetsBlockCollector(block))
}

fun View.launchWhenViewAttachedWithView(
    lifecycleOwner: LifecycleOwner,
    block: (View, WindowInsets) -> Unit
) {
    val attachedFlow = FlowAwait.flow<WindowInsets> {
        ViewLayoutCoroutine(this@launchWhenViewAttachedWithView).run(this)
    }
    FlowAwait.prepare(ViewBoundFlow(attachedFlow, this, 1))
        .collectWhenAttached(lifecycleOwner, ViewInsetsBlockCollector(block))
}

/**
 * Čeká, dokud se layout po dobu [duration] ms nepřestane měnit.
 */
suspend fun View.awaitDraw(duration: Long) = FlowAwait.await(FlowAwait.flow<Unit> {
    // Holds the pending timer so each layout pass can cancel the one before it.
    val job = Ref.ObjectRef<Job?>()
    val data = MutableLiveData<Unit>()
    // Each layout pass restarts a [duration] ms timer, so the signal comes only after a quiet
    // period. Example: passes at 0 and 100 ms with duration 300 signal at 400 ms.
    data.asFlow().launchCollectIn(this, LayoutDrawCollector(job, this, duration))
    val listener = GlobalLayoutNotifier(data)
    data.value = Unit
    this@awaitDraw.viewTreeObserver.addOnGlobalLayoutListener(listener)
    // The global layout listener is removed when the flow ends.
    this.awaitClose(RemoveLayoutListenerAction(this@awaitDraw, listener))
})

fun View.collectWithLifecycle(
    owner: LifecycleOwner,
    collector: (Int, Int) -> Unit
) {
    FlowAwait.prepare(drawFlow()).collectWhenAttached(owner, DrawBlockCollector(collector))
}

public fun View.viewAttachedFlow(): Flow<WindowInsets> =
    FlowAwait.flow<WindowInsets> {
        ViewAttachedCoroutine(this@viewAttachedFlow).run(this)
    }

public fun View.drawFlow(): NavigationInsetsFlow =
    NavigationInsetsFlow(
        FlowAwait.flow<WindowInsets> {
            ViewInsetsCoroutine(this@drawFlow).run(this)
        },
        this@drawFlow
    )
