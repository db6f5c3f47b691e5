/*
 * Turns local broadcasts with action "net.zallerel.driver.app.eye" into a stream of extras
 * Bundles. As an extension on ProducerScope, it runs inside a channel-based flow builder. It
 * registers a receiver with LocalBroadcastManager, sends each intent's extras into the channel,
 * and unregisters the receiver when the channel closes.
 */
package net.zallerel.driver.app.ui.main.view.eye_warning

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import net.zallerel.driver.app.ui.main.MainActivity

suspend fun ProducerScope<Bundle>.listenForGodEye(
    activity: MainActivity
) {
    val dispatchingBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Intents without extras are dropped.
            val extras = intent?.extras ?: return
            // onReceive cannot suspend, so the non-suspending trySend is used here.
            trySend(extras)
        }
    }

    LocalBroadcastManager.getInstance(activity).registerReceiver(
        dispatchingBroadcastReceiver,
        IntentFilter("net.zallerel.driver.app.eye")
    )

    // Suspends until the channel is closed, then unregisters the receiver
    awaitClose {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(dispatchingBroadcastReceiver)
    }
}
