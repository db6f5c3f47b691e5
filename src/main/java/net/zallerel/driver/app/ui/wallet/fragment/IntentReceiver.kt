/*
 * Forwards each received Intent, null included, to the producer channel with non-suspending
 * trySend, so a full or closed channel drops it.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.ProducerScope

class IntentReceiver(private val channel: ProducerScope<Intent?>) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        channel.trySend(intent)
    }
}
