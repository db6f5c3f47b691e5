package utils

import android.view.View

/** Hides the view and frees its layout space. */
fun View.gone() {
    visibility = View.GONE
}
