/*
 * Shows a QR payment screen and links it to the trip and payment state shared across the activity.
 * setupViews wires the screen's own view model to observers for the title, QR code and screen
 * state. It also reads an OrderTransaction under "RESPONSE" and a PaymentMethodResponse under
 * "DATA" from the arguments, passing them to orderState and to paymentGlobalViewModel. bindViews
 * runs afterwards on the current binding, applying padding and setting the back and refresh click
 * handlers.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr

import analytics.tracking.AnalyticsLogger.logAnalytics
import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import app.qrpayment.QrPaymentHiltBase
import app.qrpayment.QrPaymentTextObserver
import androidx.navigation.fragment.NavHostFragment
import app.core.queue.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.QrRefreshBinding
import app.ui4.collectInFragment
import app.ui4.collectInLifecycle
import observers.TripLanguageObserver
import javax.inject.Inject
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.PaymentMethodResponse
import app.trip.payment.AvailablePaymentMethodsSupplier
import app.prefs2.AppPreferences
import app.resources2.LayoutRes
import app.trip.view.TripEventHandler
import app.ui.view.setDebouncedClickListener

@AndroidEntryPoint
class QrPaymentFragment : QrPaymentHiltBase<QrRefreshBinding>() {
    override val layoutId: Int = LayoutRes.fragment_payment_qr

    override val viewModel by viewModels<QrPaymentViewModel>()
    /**
     * Both activityViewModels instances are scoped to the host activity, so their state outlives
     * this fragment and is shared with other screens in the same activity.
     */
    val tripViewModel by activityViewModels<TripGlobalViewModel>()
    val paymentGlobalViewModel by activityViewModels<PaymentGlobalViewModel>()
    override fun getViewModelOwner(): ViewModel = viewModel
    @Inject lateinit var authSharedPrefs: AppPreferences
    override fun setupViews() {
        viewModel.titleInfo.observe(viewLifecycleOwner, QrPaymentTextObserver(this)::invoke)
        viewModel.qrCodeInfo.asFlow().collectInFragment(viewLifecycleOwner, QrCodeEmitter(viewModel,this))
        viewModel.screenInfo.observe(viewLifecycleOwner, QrPaymentStateHandler(this)::invoke)

        // Load transaction info from arguments if available
        arguments?.let { bundle ->
            runCatching {
                // From API 33 the typed getSerializable overload is used; older versions cast with
                // as?, so a value of the wrong type becomes null. runCatching also turns any
                // thrown exception into null, so a missing or unreadable argument is skipped.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("RESPONSE", OrderTransaction::class.java)
                } else {
                    bundle.getSerializable("RESPONSE") as? OrderTransaction
                }
            }.getOrNull()?.let { response ->
                viewModel.orderState.value = Resource.Success(response)
            }
        }

        // Load payment method from arguments if available
        arguments?.let { bundle ->
            runCatching {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("DATA", PaymentMethodResponse::class.java)
                } else {
                    bundle.getSerializable("DATA") as? PaymentMethodResponse
                }
            }.getOrNull()?.let { methodResponse ->
                paymentGlobalViewModel.updatePaymentMethod("QrPaymentFragment", methodResponse)
            }
        }
        tripViewModel.listLanguageLive.observe(viewLifecycleOwner, TripLanguageObserver(2, this))
        paymentGlobalViewModel.cancelResults.observe(viewLifecycleOwner, TripEventHandler(1, this)::invoke)
    }

    override fun bindViews() {
        // With no binding the method returns early, and no padding or click handlers are set.
        val binding = binding ?: return

        
        // Only the vertical padding follows the collected top and bottom values; the current left
        // and right padding are passed back unchanged.
        collectInLifecycle { top, bottom ->
            binding.root.setPadding(
                binding.root.paddingLeft,
                top,
                binding.root.paddingRight,
                bottom
            )
        }

        binding.includeToolbar.ivBack.setDebouncedClickListener {
            NavHostFragment.findNavController(this).navigateUp()
        }

        // A refresh sends the payment method again, preferring the "DATA" argument and otherwise
        // falling back to the order's own method.
        binding.frameRefresh.setDebouncedClickListener {
            logAnalytics("Refresh Click")
            val bundle = arguments
            val methodResponse = bundle?.let { args ->
                runCatching {
                    if (Build.VERSION.SDK_INT >= 33) {
                        args.getSerializable("DATA", PaymentMethodResponse::class.java)
                    } else {
                        args.getSerializable("DATA") as? PaymentMethodResponse
                    }
                }.getOrNull()
            }
            if (methodResponse != null) {
                paymentGlobalViewModel.updatePaymentMethod("QrPaymentFragment", methodResponse)
            } else {
                // Otherwise pick the available payment method matching the order's payment method
                val detail = paymentGlobalViewModel.orderDetail.value
                // Because the list is lazy, the supplier runs only when orderDetail holds a value.
                val availablePayments by lazy { AvailablePaymentMethodsSupplier(paymentGlobalViewModel).invoke() as List<PaymentMethodResponse>? }
                // The match ignores case, so a paymentCode of "QR" matches a paymentMethodStr of
                // "qr". Kotlin's String?.equals also counts two nulls as equal.
                val matched = detail?.let { d -> availablePayments?.firstOrNull { it.paymentCode?.code.equals(d.paymentMethodStr, ignoreCase = true) } }
                // If no method matches, the refresh changes nothing.
                matched?.let { paymentGlobalViewModel.updatePaymentMethod("QrPaymentFragment", it) }
            }
        }
    }
}
