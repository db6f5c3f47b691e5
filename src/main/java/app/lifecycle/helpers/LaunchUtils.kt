package app.lifecycle.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches [block] in the owner's lifecycle scope once the owner is resumed (see performOnLifecycle).
 * Kotlin form of the decompiled LaunchUtilsKt.java.
 */
fun LifecycleOwner.launchInOwnerScope(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch { performOnLifecycle(context, block, this@launchInOwnerScope) }
}
