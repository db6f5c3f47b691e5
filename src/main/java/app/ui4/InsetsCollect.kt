package app.ui4

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Focuses [view] and opens the soft keyboard for it. */
fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Passes the height of the soft keyboard over this view to [block] after each layout, until
 * [owner] is destroyed; screens lift their bottom buttons by it.
 */
fun View.collectWhenAttached(owner: LifecycleOwner, block: (Int) -> Unit) {
    addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        val insets = ViewCompat.getRootWindowInsets(v)
        if (insets != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            block(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        }
    }
}

/** Closes the soft keyboard that [view] of [activity] holds. */
fun hideKeyboard(activity: Activity, view: View) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
