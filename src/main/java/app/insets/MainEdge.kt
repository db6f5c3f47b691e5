package app.insets

import android.content.ComponentCallbacks
import app.ui4.collectInLifecycle

/** Passes the screen's system bar insets (top, bottom) to [block] within its view lifecycle. */
fun ComponentCallbacks.onMainEdge(block: suspend (Int, Int) -> Unit) = collectInLifecycle(block)
