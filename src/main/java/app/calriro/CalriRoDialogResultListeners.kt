package app.calriro

import analytics.tracking.AnalyticsLogger
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment

/** "Scan again" in the scan-failed dialog: the camera preview starts again. */
class CalriRoRescanListener(private val fragment: CalriRoFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing order is logged with an empty order id.
        val orderId = fragment.paymentViewModel.orderDetail.value?.id.orEmpty()
        AnalyticsLogger.logAnalytics("biz_qr_static_error_rescan", "order_id" to orderId)
        fragment.restartPreview()
    }
}

/** "Choose another payment method" in the scan-failed dialog: back to the payment methods. */
class CalriRoChangeMethodListener(private val fragment: CalriRoFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val orderId = fragment.paymentViewModel.orderDetail.value?.id.orEmpty()
        AnalyticsLogger.logAnalytics("biz_qr_static_error_change_method", "order_id" to orderId)
        // false keeps the payment method screen on the stack.
        fragment.findNavController().popBackStack(ResourceIds.paymentMethodFragment, false)
    }
}
