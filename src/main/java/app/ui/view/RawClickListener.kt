package app.ui.view

import android.view.View

/** The debounced click for a compiled Java lambda (a raw Function1 such as WelteNexLambda). */
fun View.setDebouncedClickListener(callback: Function1<View, Any?>) = setDebouncedClickListener(this) { callback(it) }
