package extensions

import android.content.ComponentCallbacks
import app.ui4.collectInLifecycle as collectInsets

/** Passes the system bar insets (top, bottom) of [owner] to [block] within its view lifecycle. */
fun collectInLifecycle(owner: ComponentCallbacks, block: suspend (Int, Int) -> Unit) = owner.collectInsets(block)
