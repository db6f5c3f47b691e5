package extensions

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import app.ui4.launchWhenViewAttached as launchWhenAttached

/** Runs [block] with [view]'s window insets on each layout pass while [owner] lives (view form of app.ui4's). */
fun launchWhenViewAttached(view: View, owner: LifecycleOwner, block: (WindowInsets) -> Unit) =
    view.launchWhenAttached(owner, block)
