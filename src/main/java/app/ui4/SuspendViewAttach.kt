package app.ui4

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * The form compiled callers use: [block] is a suspend block (a SuspendLambda) run in [owner]'s scope with each
 * layout pass's insets of [view] while [owner] lives.
 */
@Suppress("UNCHECKED_CAST")
fun launchWhenViewAttached(view: View, owner: LifecycleOwner, block: Function1<Continuation<Unit>, Any?>) =
    view.launchWhenViewAttached(owner) { owner.lifecycleScope.launch { (block as suspend () -> Any?).invoke() } }
