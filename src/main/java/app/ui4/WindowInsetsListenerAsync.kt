/*
 * Streams a view's window insets into a producer. InsetsApplier handles later dispatches, the
 * current root insets go out at once if present, and a posted read sends them again. Closing the
 * channel clears the listener.
 */
package app.ui4

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<WindowInsets?>.windowInsetsListenerAsync(view: View) {
    val insetsApplier = InsetsApplier(this)
    view.setOnApplyWindowInsetsListener(insetsApplier)
    val currentInsets: WindowInsets? = view.rootWindowInsets
    if (currentInsets != null) {
        trySend(currentInsets)
    }
    view.post {
        var insets: WindowInsets? = view.rootWindowInsets
        if (insets == null) {
            // Before attachment rootWindowInsets is null, so the consumed, all-zero insets are
            // sent instead.
            insets = WindowInsetsCompat.CONSUMED.toWindowInsets()
        }
        // toWindowInsets may return null, so that case sends nothing.
        if (insets != null) {
            trySend(insets)
        }
    }
    awaitClose {
        view.setOnApplyWindowInsetsListener(null)
    }
}
