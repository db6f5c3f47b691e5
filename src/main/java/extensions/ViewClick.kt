package extensions

import android.view.View
import app.ui.view.setDebouncedClickListener

/** A debounced click listener, under the name the payment-method screen uses. */
fun View.onClick(block: (View) -> Unit) = setDebouncedClickListener(block)
