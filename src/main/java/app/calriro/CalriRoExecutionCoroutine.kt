package app.calriro

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment
import net.zallerel.driver.app.ui.trip.fragment.business.scan.getCardInfo
import net.zallerel.driver.base.entity.PaymentMethodResponse

/**
 * Pays with the scanned business card: [code] is the card's checksum, the payment method is the
 * one the screen was opened with ("DATA"). Waits for the trip's order and location first.
 */
class CalriRoExecutionCoroutine(
    private val code: String,
    private val fragment: CalriRoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without the chosen method there is nothing to pay with, so the scan is ignored.
        val method = fragment.arguments?.getSerializable("DATA") as? PaymentMethodResponse ?: return
        val payment = fragment.paymentViewModel
        val order = payment.orderDetail.asFlow().first()
        val location = payment.currentLocation.asFlow().first()
        fragment.getViewModelOwner().getCardInfo(
            order, payment.customer.value, payment.promoInfo.value, payment.orderCode.value.orEmpty(),
            method, location, code
        )
    }
}
