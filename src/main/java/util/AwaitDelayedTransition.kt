package util

import android.view.View
import androidx.transition.TransitionSet
import app.support.FlowAwait
import app.ui4.AwaitTransitionCoroutine
import app.ui4.awaitTransition as awaitAutoTransition

/** Runs [transition] over this view's next layout changes of [targetViews] and waits for its end (or its 350 ms timeout). */
suspend fun View.awaitDelayedTransition(targetViews: Array<View>, transition: TransitionSet) {
    FlowAwait.await(FlowAwait.flow<Unit> { AwaitTransitionCoroutine(this@awaitDelayedTransition, targetViews, transition).run(this) })
}

/** The form BindingBannerLambda calls: an automatic transition of this view's next layout change, awaited. */
suspend fun View.awaitTransition() = awaitAutoTransition()
