package app.ui.view

import android.view.View

/** Hides the view (GONE); a missing view is left alone. */
fun View?.hideView() {
    this?.visibility = View.GONE
}
