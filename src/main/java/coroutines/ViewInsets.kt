package coroutines

import android.content.ComponentCallbacks
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.LifecycleOwner
import app.ui4.collectInLifecycle as collectInsetsInLifecycle
import app.ui4.launchWhenViewAttached as launchWhenAttached

/** The top and bottom system-bar insets within the screen's lifecycle (see app.ui4.collectInLifecycle). */
fun ComponentCallbacks.collectInLifecycle(block: suspend (Int, Int) -> Unit) = collectInsetsInLifecycle(block)

/** Runs [block] with the view's insets once it is attached, while [lifecycleOwner] is alive. */
fun View.launchWhenViewAttached(lifecycleOwner: LifecycleOwner, block: (WindowInsets) -> Unit) =
    launchWhenAttached(lifecycleOwner, block)
