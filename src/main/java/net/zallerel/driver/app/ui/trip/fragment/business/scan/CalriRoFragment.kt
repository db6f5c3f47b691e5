/*
 * Runs the static QR-scan screen for a business card payment. When the view is created it logs an
 * analytics event, then observes the scan view model's texts and response events and the trip's
 * language list, all tied to the view lifecycle. Each scanned code starts a coroutine in the
 * view's lifecycle scope. The companion's dialog offers a rescan or a change of payment method. It
 * reads viewLifecycleOwner, so it must only be called while the fragment has a view.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.scan

import analytics.tracking.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.calriro.CalriRoRescanListener
import app.calriro.CalriRoChangeMethodListener
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.ui.ConfirmDialogHost
import observers.TripLanguageObserver
import app.calriro.CalriRoExecutionCoroutine
import app.calriro.CalriRoFragmentBase
import app.prefs2.AppPreferences

class CalriRoFragment : CalriRoFragmentBase() {

    var retryCount = 0

    /** Filled by CalriRoInjector. */
    lateinit var viewModelFactory: AppPreferences

    private val scanViewModel: CalriRoViewModel by viewModels()
    val tripViewModel: TripGlobalViewModel by activityViewModels()
    val paymentViewModel: PaymentGlobalViewModel by activityViewModels()

    override fun getViewModelOwner() = scanViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Before the order detail has loaded, the event is logged with an empty order id rather
        // than being skipped.
        val transactionId = paymentViewModel.orderDetail.value?.id ?: ""
        AnalyticsLogger.logEvent("biz_qr_static_screen", "order_id" to transactionId)

        val viewModel = getViewModelOwner()
        // Job holder shared with the response observer
        val mutableRefreshJob = Ref.ObjectRef<Job>()
        viewModel.screenInfo.observe(viewLifecycleOwner, ScreenInfoObserver(this))
        // The handler gets the same job holder on every response event, so a job it stores can be
        // read or cancelled on a later event.
        viewModel.responseEvents.observe(
            viewLifecycleOwner,
            CalriRoStateHandler(mutableRefreshJob, this)::invoke
        )
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner, TripLanguageObserver(2, this))
    }

    override fun onQrScanned(code: String) {
        // A new coroutine starts for each scan, and it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = CalriRoExecutionCoroutine(code, this))
    }

    companion object {
        /**
         * If the texts have not loaded yet, it returns without registering listeners or showing
         * anything. A null message falls back to the default popup message.
         */
        fun showRescanDialog(fragment: CalriRoFragment, message: String? = null) {
            val textMap = fragment.getViewModelOwner().textMap.value ?: return
            // Registering again for the same key replaces the earlier listener, so repeated calls
            // do not stack handlers. The listener is removed when the view lifecycle ends.
            fragment.activity?.supportFragmentManager?.setFragmentResultListener(
                "RE_SCAN",
                fragment.viewLifecycleOwner,
                CalriRoRescanListener(fragment)
            )
            fragment.activity?.supportFragmentManager?.setFragmentResultListener(
                "CHANGE_PAYMENT_METHOD",
                fragment.viewLifecycleOwner,
                CalriRoChangeMethodListener(fragment)
            )
            // The request keys must match the keys of the two listeners registered above, or the
            // dialog's buttons reach no handler.
            ConfirmDialogHost.showSimpleConfirm(
                fragment = fragment,
                requestHandle = "RE_SCAN",
                requestMethod = "CHANGE_PAYMENT_METHOD",
                null,
                title = textMap["payment_inform_popup_title"].orEmpty(),
                ok = textMap["payment_select_other_payment_method"].orEmpty(),
                message = message ?: textMap["payment_inform_popup_message"].orEmpty(),
                cancel = textMap["payment_btn_rescan_qr"].orEmpty()
            )
        }
    }
}
