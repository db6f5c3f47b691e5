/*
 * Close callback that unregisters the receiver, so broadcasts stop arriving once the flow is
 * cancelled.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class UnregisterReceiverAction(private val manager: LocalBroadcastManager, private val receiver: IntentReceiver) : () -> Unit {

    override fun invoke(): Unit {
        manager.unregisterReceiver(receiver)
    }
}
