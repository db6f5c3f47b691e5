/*
 * Global layout callbacks become a flow that debounce holds back while they keep coming; first
 * then ends collection, and awaitClose unregisters the listener.
 */
package view.util

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first

/**
 * Suspends until the view has gone [duration] ms without a layout pass.
 */
@OptIn(FlowPreview::class)
suspend fun View.awaitViewDelay(duration: Long) {
    callbackFlow {
        val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(Unit) }
        // This first send starts the timer at once, so a view that never lays out again still
        // resumes after duration ms.
        trySend(Unit)
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitClose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.debounce(duration).first()
}
