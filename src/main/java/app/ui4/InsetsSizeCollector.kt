/*
 * Turns each incoming WindowInsets into status bar and navigation bar heights in pixels. It
 * forwards the pair downstream only when both heights are positive.
 */
package app.ui4

import android.app.Activity
import android.content.ComponentCallbacks
import android.graphics.Insets
import android.os.Build
import android.view.WindowInsets
import kotlinx.coroutines.flow.FlowCollector

public class InsetsSizeCollector(
        private val downstream: FlowCollector<Pair<Int, Int>>,
        private val callbacks: ComponentCallbacks
    ) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        var statusHeight: Int
        // This is an unchecked cast, so any value that is not WindowInsets throws
        // ClassCastException.
        val insets: WindowInsets = value as WindowInsets
        val activity: Activity = callbacks.getActivity()

        // API 30 and up read typed system bar insets; older levels read the deprecated system
        // window inset.
        if (Build.VERSION.SDK_INT >= 30) {
            val systemBars: Insets = insets.getInsets(WindowInsets.Type.systemBars())
            statusHeight = systemBars.top
        } else {
            @Suppress("DEPRECATION")
            statusHeight = insets.systemWindowInsetTop
        }

        // Values below 10 px are treated as missing insets.
        if (statusHeight < 10) {
            statusHeight = activity.getStatusBarHeight()
        }

        var navigationHeight: Int
        if (Build.VERSION.SDK_INT >= 30) {
            val navigationBars: Insets = insets.getInsets(WindowInsets.Type.navigationBars())
            navigationHeight = navigationBars.bottom
        } else {
            @Suppress("DEPRECATION")
            navigationHeight = insets.systemWindowInsetBottom
        }

        // Below 10 px, it falls back to the platform navigation_bar_height dimension, or to 0 when
        // that resource is absent.
        if (navigationHeight < 10) {
            val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            navigationHeight = if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
        }

        // Example: top 63 and bottom 126 emit (63, 126). Top 63 with bottom 0 and no dimension
        // resource gives 0, so nothing is emitted.
        var size: Pair<Int, Int>?
        if (statusHeight > 0 && navigationHeight > 0) {
            size = statusHeight to navigationHeight
        } else {
            size = null
        }

        size?.let {
            downstream.emit(it)
        }
    }
}
