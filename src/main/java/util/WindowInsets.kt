package util

import android.content.ComponentCallbacks
import app.ui4.collectInLifecycle

/** Runs [block] with the top and bottom system-bar insets each time they change, while the view lives. */
fun ComponentCallbacks.onWindowInsets(block: suspend (Int, Int) -> Unit) = collectInLifecycle(block)

/** The same as [onWindowInsets]: [block] gets the top and bottom system-bar insets while the view lives. */
fun ComponentCallbacks.retrieveDimens(block: suspend (Int, Int) -> Unit) = collectInLifecycle(block)
