/*
 * Builds a flow of integer car connection states: a broadcast receiver starts an asynchronous
 * content query on each update, and the query handler sends the state it reads into the flow.
 * Closing the flow unregisters the receiver and cancels any pending query.
 */
package net.zallerel.map.utils

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/// Emits the car connection state reported by the androidx car app connection provider.
fun listenerCarConnectionType(context: Context): Flow<Int> = callbackFlow {
    val carUri = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority("androidx.car.app.connection").build()
    val handler = CarStateQueryHandler(this, context.contentResolver)
    val receiver = CarStateReceiver(handler, carUri)
    val filter = IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED")

    // The RECEIVER_NOT_EXPORTED flag and this registerReceiver overload exist only from API 33.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        context.registerReceiver(receiver, filter)
    }

    // Query the current state once right away.
    receiver.onReceive(context, Intent())

    awaitClose(UnregisterAndCancel(context, receiver, handler))
}
