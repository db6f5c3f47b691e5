/*
 * Shows the new-trip dialog on the activity with the bundle as its arguments, gives its dismiss
 * listener this producer scope, and suspends until the channel closes.
 */
package app.trip.connect

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose as awaitCloseDefault

suspend fun ProducerScope<Unit>.openAwaitCloseNewTrip(bundle: Bundle?, activity: FragmentActivity) {
    val dialog = NewObvoViaDialog()
    dialog.arguments = bundle
    dialog.dismissListener = ResultDismissListener(this)
    dialog.show(
        activity.supportFragmentManager,
        "xanhsmdriver://popup_ride_connecting"
    )
    // Suspends until the channel is closed.
    awaitCloseDefault()
}
