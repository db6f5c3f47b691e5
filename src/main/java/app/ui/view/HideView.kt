package app.ui.view

import android.view.View
import utils.gone

/** Hides the view (GONE); a missing view is left alone. */
fun View?.hideView() {
    this?.gone()
}
