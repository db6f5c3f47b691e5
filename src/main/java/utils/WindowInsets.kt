package utils

import android.content.ComponentCallbacks
import app.ui4.collectInLifecycle
import app.ui4.dpToPx as dpToPixels

/** Runs [block] with the top and bottom system-bar insets each time they change, while the view lives. */
fun ComponentCallbacks.doOnWindowInsets(block: suspend (Int, Int) -> Unit) = collectInLifecycle(block)

/** This many dp in pixels. */
val Int.dpToPx: Int get() = dpToPixels()

/** [dp] dp in pixels. */
fun dpToPx(dp: Int): Int = dp.dpToPx
