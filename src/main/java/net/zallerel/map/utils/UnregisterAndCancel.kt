/*
 * Cleanup passed to awaitClose: it stops update broadcasts, then cancels any query still pending
 * under token 42.
 */
package net.zallerel.map.utils

import android.content.Context

class UnregisterAndCancel(
    private val context: Context,
    private val receiver: CarStateReceiver,
    private val handler: CarStateQueryHandler,
) : () -> Unit {
    override fun invoke() {
        context.unregisterReceiver(receiver)
        handler.cancelOperation(42)
    }
}
