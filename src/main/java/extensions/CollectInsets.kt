package extensions

import androidx.fragment.app.Fragment
import app.ui4.collectInLifecycle as collectSystemBarInsets

/** Passes the system bar insets (top, bottom) of this fragment to [block] within its view lifecycle. */
fun Fragment.collectInsets(block: suspend (Int, Int) -> Unit) = collectSystemBarInsets(block)
