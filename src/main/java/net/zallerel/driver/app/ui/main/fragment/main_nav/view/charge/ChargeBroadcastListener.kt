/*
 * Bridges local charge broadcasts into a coroutine channel. A receiver is registered on the
 * fragment's activity, each intent's extras are sent on, and the receiver is removed when the
 * producer closes.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

/**
 * Forwards the extras of local charge broadcasts into this scope until it is closed.
 */
suspend fun ProducerScope<Bundle>.awaitChargeBroadcasts(fragment: MainNavFragment) {
    // With no attached activity the function returns at once, before registering or suspending.
    val context: Context = fragment.activity ?: return

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return

            val bundle: Bundle = intent.extras ?: return
            // trySend never suspends, so onReceive never blocks; a bundle is dropped if the
            // channel is full or closed.
            trySend(bundle)
        }
    }
    LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("net.zallerel.driver.app.charge"))

    // Suspends until the channel is closed or cancelled, then unregisters the receiver.
    awaitClose { LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver) }
}
