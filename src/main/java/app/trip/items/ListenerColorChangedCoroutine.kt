package app.trip.items

import android.view.View
import app.core.AppColorPair
import app.resources2.AttrRes
import app.support.FlowAwait
import app.ui4.AndroidUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the current theme colors of [view] (primary, on-surface) once, so the first value comes at
 * once; the flow then stays open until its collector stops.
 */
class ListenerColorChangedCoroutine(private val view: View) : FlowAwait.Producer<AppColorPair> {
    override suspend fun run(scope: ProducerScope<AppColorPair>) {
        val context = view.context
        scope.trySend(
            AppColorPair(
                AndroidUtils.resolveThemeData(context, AttrRes.colorPrimary),
                AndroidUtils.resolveThemeData(context, AttrRes.colorOnSurface)
            )
        )
        scope.awaitClose { }
    }
}
