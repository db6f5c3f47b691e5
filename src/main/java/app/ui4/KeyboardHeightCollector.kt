/*
 * Turns every upstream value into the view root window's current IME inset height, so any trigger
 * flow produces keyboard heights. The triggering value itself is ignored.
 */
package app.ui4

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.FlowCollector

public class KeyboardHeightCollector<T>(
    private val upstream: FlowCollector<Int>,
    private val view: View
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val height = getKeyboardHeight()
        upstream.emit(height)
    }

    private fun getKeyboardHeight(): Int {
        val windowInsets = ViewCompat.getRootWindowInsets(view)
        val insets = windowInsets?.getInsets(WindowInsetsCompat.Type.ime())
        // This is 0 when the view has no root insets, as when it is unattached, or when the
        // keyboard is hidden.
        val renderEffectVersion = insets?.bottom ?: 0
        return renderEffectVersion
    }

}
