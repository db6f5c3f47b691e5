package app.ui.input

import androidx.lifecycle.Observer
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment

/**
 * Hands the trip's request params to a screen. Kind 7: the confirm-customer screen, whose form
 * takes the customer's phone, name and promotion code from them.
 */
class RequestParamsLambda(private val kind: Int, private val target: Any) : Observer<HashMap<String, Any>> {
    override fun onChanged(value: HashMap<String, Any>) {
        if (kind == 7) {
            (target as ConfirmCustomerFragment).viewModel.customerParams.value = value
        }
    }
}
