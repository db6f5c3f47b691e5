package app.ui.transition

import android.view.View
import app.ui4.awaitDraw as awaitLayoutDraw
import app.ui4.beginAutoTransition as beginTransition

// The transition helpers under the file the confirm dialog's collector calls (app.ui4 holds them).

/** Animates the next layout change of this view's children among [targetViews]. */
fun View.beginAutoTransition(vararg targetViews: View) = beginTransition(*targetViews)

/** Suspends until this view's layout has stopped changing for [duration] ms. */
suspend fun View.awaitDraw(duration: Long) = awaitLayoutDraw(duration)
