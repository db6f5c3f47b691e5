package app.trip.items

import android.view.View
import app.core.AppColorPair
import app.ui4.resolveTheme
import app.resources2.AttrRes
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * Sends the current theme colors once, so first() returns at once without waiting for a change.
 */
suspend fun View.listenerColorChanged()= callbackFlow {
    val context=context
    trySend(
        AppColorPair(context.resolveTheme(AttrRes.colorPrimary),
            context.resolveTheme(AttrRes.colorOnSurface))
    )
    awaitClose {  }
}.first()
