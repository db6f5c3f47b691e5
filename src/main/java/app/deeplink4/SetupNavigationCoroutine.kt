/*
 * Collects deep-link events for a popup activity and hands each one to the first matching handler.
 * A link that finds no handler, or whose handler returns false, stays in the replay cache for the
 * next collector.
 */
package app.deeplink4

import android.os.Bundle
import app.ui4.launchCollect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.common.PopupActivity

internal fun PopupActivity<*>.setupNavigation(navigationJob: Ref.ObjectRef<Job?>) {
    // Cancels the earlier collection first, so a restart does not leave two collectors running.
    navigationJob.element?.cancel()
    navigationJob.element = deeplinkEvents.launchCollect(
        this,
        callback = object : FlowCollector<Pair<String, Bundle?>> {
            override suspend fun emit(deeplinkEvent: Pair<String, Bundle?>) {
                val (deepLink, bundle) = deeplinkEvent
                // Only the matching scan runs on the IO dispatcher; handle runs back on the
                // collector's own context.
                val handler = withContext(Dispatchers.IO) {
                    navigationHandlers.firstOrNull { it.matches(deepLink) }
                }
                // A handled deep link must not be replayed to the next collector
                if (handler != null && handler.handle(this@setupNavigation, deepLink, bundle)) {
                    deeplinkEvents.resetReplayCache()
                }
            }
        },
    )
}
