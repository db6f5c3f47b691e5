package ui

import android.view.View
import extensions.onClick as onDebouncedClick

/** A debounced click listener (extensions.onClick), under the package the avatar preview imports. */
fun View.onClick(block: (View) -> Unit) = onDebouncedClick(block)
