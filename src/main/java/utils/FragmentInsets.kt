package utils

import androidx.fragment.app.Fragment
import app.ui4.collectInLifecycle as collectInsets

/** Passes the system bar insets (top, bottom) of this fragment to [block] within its view lifecycle. */
fun Fragment.collectInLifecycle(block: suspend (Int, Int) -> Unit) = collectInsets(block)
