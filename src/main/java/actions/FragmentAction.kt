package actions

import androidx.lifecycle.Observer
import app.core.queue.Resource
import app.ui4.Event
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment

/**
 * Hands the trip's confirm results to a screen. Kind 6: the cancel screen; a Loading always passes
 * (it starts the button's spinner), later results only once a Loading was seen, so a result of a
 * confirm started elsewhere is not taken for this screen's.
 */
class FragmentAction(private val kind: Int, private val target: Any) : Observer<Event<out Resource<*>>> {
    override fun onChanged(event: Event<out Resource<*>>) {
        if (kind == 6) {
            val value = event.consume() ?: return
            val status = (target as CancelTripFragment).viewModel.cancelStatus
            if (value is Resource.Loading || status.value != null) {
                status.value = value
            }
        }
    }
}
