/*
 * Maps each incoming WindowInsets to a (top, bottom) pixel pair. From API 30 it reads the typed
 * system-bar and navigation-bar insets, and before that the system-window values.
 */
package app.ui4

import android.os.Build
import android.view.View
import android.view.WindowInsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Сообщает высоту статус-бара и навигационной панели, если обе больше нуля.
 * Значения меньше 10 заменяются высотой статус-бара.
 */
public class NavigationInsetsFlow(
    private val upstream: Flow<WindowInsets>,
    private val view: View
) : Flow<Pair<Int, Int>> {

    /**
     * Each collector starts its own upstream collection. A pair is emitted only when both values
     * are positive, so if getStatusBarHeight also yields 0, those insets are dropped.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        upstream.collect {
            val topInsets = if (Build.VERSION.SDK_INT >= 30) {
                it.getInsets(WindowInsets.Type.systemBars()).top
            } else {
                it.systemWindowInsetTop
            }
            // A top inset under 10, such as 0 with the bar hidden, is replaced by
            // getStatusBarHeight, while 24 is kept as 24.
            val validTopInsets = topInsets.takeIf { insets -> insets >= 10 } ?: view.context.getStatusBarHeight()


            val bottomInsets = if (Build.VERSION.SDK_INT >= 30) {
                it.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                it.systemWindowInsetBottom
            }
            // A short bottom inset also falls back to the status bar height, so a bottom of 0 is
            // reported as that height.
            val validBottomInsets =
                bottomInsets.takeIf { insets -> insets >= 10 } ?: view.context.getStatusBarHeight()

            (validTopInsets to validBottomInsets)
                .takeIf { insets -> insets.first > 0 && insets.second > 0 }
                ?.let { pair -> collector.emit(pair) }
        }
    }
}
