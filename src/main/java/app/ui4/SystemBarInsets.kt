package app.ui4

import android.content.ComponentCallbacks

/** Passes the system bar insets (top, bottom) of this screen to [block] within its view lifecycle. */
fun ComponentCallbacks.observeSystemBarInsets(block: suspend (Int, Int) -> Unit) = collectInLifecycle(block)
