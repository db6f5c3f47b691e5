package app.trip.connect

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.channel.ChannelOwner
import app.channel.awaitCloseDefault

suspend fun ChannelOwner.openAwaitCloseNewTrip(bundle: Bundle, activity: FragmentActivity) {
    val dialog = NewObvoViaDialog()
    dialog.arguments = bundle
    dialog.dismissListener = ResultDismissListener(this)
    // The fragment tag is the same string as the popup deep link URL.
    dialog.show(
        activity.supportFragmentManager,
        "xanhsmdriver://popup_ride_connecting"
    )
    // Suspends until the channel is closed.
    awaitCloseDefault()
}
