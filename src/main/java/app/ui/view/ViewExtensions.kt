@file:JvmName("ViewExtensions")

package app.ui.view

import android.view.View

fun View.setInvisible(z: Boolean) {
    // INVISIBLE hides the view but keeps its layout space.
    visibility = if (z) View.INVISIBLE else View.VISIBLE
}

fun View.setDebouncedClickListener(callback: (View) -> Unit) {
    // Clicks within 900 ms of the last accepted one are ignored.
    setOnClickListener(DebouncedClickListener(900, ClickCallbackLambda(callback)))
}

/** The same, with the view passed first (the form its compiled callers use). */
@JvmName("setDebouncedClickListenerOf")
fun setDebouncedClickListener(view: View, callback: (View) -> Unit) = view.setDebouncedClickListener(callback)

/** The same, with the view passed first (the form its compiled callers use). */
@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View, z: Boolean) = view.setVisibleOrGone(z)

fun View.setVisibleOrGone(z: Boolean) {
    // GONE also frees the view's layout space.
    visibility = if (z) View.VISIBLE else View.GONE
}
