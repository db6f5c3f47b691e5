package androidx.compose.foundation.lazy.layout

import androidx.lifecycle.Observer
import app.core.queue.Resource
import app.ui4.Event
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment

/**
 * The app's case of an R8 lambda group that sits among LazyLayout code (its other cases are Compose's).
 * Kind 6: the trip's confirm results into the confirm-customer screen's request state (its button's
 * loading label and spinner); the event is left for its owner to consume.
 */
class p0_2(private val kind: Int, private val target: Any) : Observer<Event<out Resource<*>>> {
    override fun onChanged(value: Event<out Resource<*>>) {
        if (kind == 6) {
            (target as ConfirmCustomerFragment).viewModel.requestState.value = value.content
        }
    }
}
