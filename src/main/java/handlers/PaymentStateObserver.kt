package handlers

import androidx.lifecycle.Observer
import app.core.queue.Resource
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.ui.BaseFragment

/**
 * Passes the trip's payment state to the screen that observes it. kind names the screen
 * (2: VietQR payment, whose amount comes from the payment).
 */
class PaymentStateObserver(private val kind: Int, private val fragment: BaseFragment<*>) : Observer<Resource<Payment>> {
    override fun onChanged(value: Resource<Payment>) {
        when (kind) {
            2 -> (fragment.getViewModelOwner() as VietQrPaymentViewModel).paymentLive.value = value
        }
    }
}
