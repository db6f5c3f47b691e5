package extensions

import android.view.View
import app.ui4.animateScale as scaleTo
import app.ui4.awaitDraw as awaitNextDraw

/** Scales this view to [size] in width and height, then runs [onEnd]. */
fun View.animateScale(size: Float, onEnd: () -> Unit = {}) = scaleTo(size, onEnd)

/** Waits until this view has drawn, [duration] ms after its last layout pass. */
suspend fun View.awaitDraw(duration: Long) = awaitNextDraw(duration)
