package app.trip.coroutines

import androidx.lifecycle.asFlow
import androidx.navigation.Navigation
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.TripActivity

/**
 * Suspends until the order detail contains payment failed info with an actual paid amount, then
 * navigates to the payment failed dialog.
 */
suspend fun TripActivity.awaitPaymentFailed() {
    val hasPaymentFailed =
        createViewModel().orderDetail.asFlow().filter {
            // A null paymentFailedInfo and a blank actualPaid both count as not failed, so only a
            // non-blank paid amount passes.
            !it.paymentFailedInfo?.actualPaid.isNullOrBlank()
        }
    // Suspends until the first matching emission, so navigation happens at most once per call.
    hasPaymentFailed.first()
    NavigationHelper.navigateWithSlideAnimation(
        Navigation.findNavController(this@awaitPaymentFailed, ResourceIds.nav_host_main_fragment),
        ResourceIds.action_global_confirmPaymentFailedDialog,
        null,
    )
}
