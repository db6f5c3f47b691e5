package net.zallerel.driver.app.ui.trip.fragment.business.scan

import analytics.tracking.AnalyticsLogger
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.calriro.CalriRoDataCollector
import app.core.queue.Resource
import app.resources2.ResourceIds
import app.ui4.Event
import app.ui4.navigateWithSlideAnimations
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles each card payment result once: a loading dialog while it runs, the PIN screen on
 * success, the error otherwise. Every new result cancels the previous loading dialog.
 */
class ResponseInfoObserver(
    private val jobHolder: Ref.ObjectRef<Job>,
    private val fragment: CalriRoFragment,
) : Observer<Event<Resource<CalriRoViewModel.ResponseInfo>>> {
    override fun onChanged(value: Event<Resource<CalriRoViewModel.ResponseInfo>>) {
        val resource = value.consume() ?: return
        jobHolder.element?.cancel()
        when (resource) {
            is Resource.Loading -> jobHolder.element =
                fragment.viewLifecycleOwner.lifecycleScope.launch { CalriRoDataCollector(fragment)() }
            // CODE, TRANSACTION_ID and MIFARE_CHECK_SUM are what the PIN screen reads.
            is Resource.Success -> fragment.findNavController().navigateWithSlideAnimations(
                ResourceIds.action_global_welteNexFragment,
                bundleOf(
                    "CODE" to resource.data.businessCardInfo.card?.code.orEmpty(),
                    "TRANSACTION_ID" to resource.data.orderTransaction.transactionId,
                    "MIFARE_CHECK_SUM" to resource.data.mifareChecksum
                )
            )
            is Resource.Error -> {
                val message = resource.throwable.message
                val orderId = fragment.tripViewModel.orderDetail.value?.id.orEmpty()
                AnalyticsLogger.logAnalytics("biz_qr_static_error", "error" to message.orEmpty(), "order_id" to orderId)
                // The scan-failed dialog: scan again or choose another payment method.
                CalriRoFragment.showRescanDialog(fragment, message)
            }
        }
    }
}
