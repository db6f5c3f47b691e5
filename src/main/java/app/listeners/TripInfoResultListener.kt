package app.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The result of the price-changed popup's button ("KEY_REQUEST_OPEN_TRIP_INFO"). The popup only
 * informs the driver: the listener holds nothing to act on, so the result just closes the popup,
 * and the trip screen below already shows the new trip info.
 */
class TripInfoResultListener : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = Unit
}
