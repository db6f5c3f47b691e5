package app.ui4

import android.content.ComponentCallbacks

/** Passes the system bar insets (top, bottom) of [owner] to [block] within its view lifecycle, in the form taking the owner. */
fun collectInLifecycle(owner: ComponentCallbacks, block: suspend (Int, Int) -> Unit) = owner.collectInLifecycle(block)
