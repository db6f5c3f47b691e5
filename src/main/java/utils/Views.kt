package utils

import android.view.View
import app.ui4.awaitTransition

/** Hides the view and frees its layout space. */
fun View.gone() {
    visibility = View.GONE
}

/** Runs an auto transition on [view]'s layout changes and waits for its end. */
suspend fun awaitTransition(view: View) = view.awaitTransition()
