/*
 * Starts the asynchronous query for the CarConnectionState column on every broadcast it gets, and
 * the result arrives in the handler's onQueryComplete. Token 42 matches the one cancelled on
 * close.
 */
package net.zallerel.map.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

class CarStateReceiver(private val handler: CarStateQueryHandler, private val uri: Uri) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        handler.startQuery(
            42,
            null,
            uri,
            arrayOf("CarConnectionState"),
            null,
            null,
            null
        )
    }
}
