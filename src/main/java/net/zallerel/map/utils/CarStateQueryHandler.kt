/*
 * Turns the result of the asynchronous car state query into one value on the flow's channel, and
 * sends 0 whenever no state can be read.
 */
package net.zallerel.map.utils

import android.content.AsyncQueryHandler
import android.content.ContentResolver
import android.database.Cursor
import kotlinx.coroutines.channels.ProducerScope

class CarStateQueryHandler(private val channel: ProducerScope<Int>, resolver: ContentResolver) : AsyncQueryHandler(resolver) {
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        if (cursor == null) {
            channel.trySend(0)
            return
        }

        val columnIndex = cursor.getColumnIndex("CarConnectionState")
        if (columnIndex < 0) {
            cursor.close()
            channel.trySend(0)
            return
        }

        // Only the first row is read; an empty cursor is closed and reported as 0.
        if (!cursor.moveToNext()) {
            cursor.close()
            channel.trySend(0)
            return
        }

        val state = cursor.getInt(columnIndex)
        cursor.close()
        channel.trySend(state)
    }
}
