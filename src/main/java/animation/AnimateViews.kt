package animation

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

/** Animates the next layout change of [root] (its lists' new rows), of [views] only. */
fun animateViews(root: ViewGroup, views: Array<View>) {
    val transition = AutoTransition()
    views.forEach { transition.addTarget(it) }
    TransitionManager.beginDelayedTransition(root, transition)
}
