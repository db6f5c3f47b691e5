package app.ui4

import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Runs [block] in the view lifecycle's scope once the fragment's view exists and has been laid
 * out, so view sizes can be read. May be called from onCreateView; the block is cancelled with
 * the view.
 */
fun Fragment.launchWhenViewCreated(block: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return owner.lifecycleScope.launch {
        owner.lifecycle.withCreated { }
        suspendCancellableCoroutine { cont -> requireView().doOnLayout { cont.resume(Unit) } }
        block()
    }
}
