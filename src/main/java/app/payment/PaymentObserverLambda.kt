package app.payment

import app.core.queue.Resource
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment
import net.zallerel.driver.base.entity.Payment

/**
 * Observer of the trip's payment state; [type] names the screen. 4: the surcharge screen copies
 * the state into its own view model, which builds the fee rows and the submit button from it.
 */
class PaymentObserverLambda(private val type: Int, private val source: Any) : (Resource<Payment>) -> Unit {
    override fun invoke(state: Resource<Payment>) {
        when (type) {
            4 -> (source as SurchargeFragment).viewModel.paymentState.value = state
        }
    }
}
