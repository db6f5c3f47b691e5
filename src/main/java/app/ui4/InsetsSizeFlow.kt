package app.ui4

import android.content.ComponentCallbacks
import android.view.WindowInsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps window insets to a pair of status bar and navigation bar heights.
 */
public class InsetsSizeFlow(
        private val source: Flow<WindowInsets>,
        private val callbacks: ComponentCallbacks
    ) : Flow<Pair<Int, Int>> {

    /**
     * Every insets value goes to InsetsSizeCollector, which may drop it, so not every upstream
     * value produces a pair.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        source.collect(
            InsetsSizeCollector(collector, callbacks)
        )
    }
}
