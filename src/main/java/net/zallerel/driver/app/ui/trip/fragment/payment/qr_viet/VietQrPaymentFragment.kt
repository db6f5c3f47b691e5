/*
 * Shows a VietQR payment screen and connects its view model to the view. The screen-scoped view
 * model's title, QR code and screen-info data are observed by handlers that receive this fragment.
 * The transaction and payment method are read from the fragment arguments. The payment method is
 * pushed into the activity-scoped payment view model, which this screen also watches for payment
 * state and cancel results. initView pads the root view for window insets and wires the back
 * button.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet

import android.os.Build
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import payment.PaymentHiltFragment
import payment.VietQrContentUpdater
import androidx.navigation.fragment.NavHostFragment
import obvovia.MultiCaseConsumer
import databinding.AbstractPaymentBinding
import app.ui4.collectInLifecycle
import app.ui4.launchCollect
import handlers.PaymentStateObserver
import javax.inject.Inject
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.PaymentMethodResponse
import observers.TripLanguageObserver
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.ui.view.setDebouncedClickListener

class VietQrPaymentFragment : PaymentHiltFragment<AbstractPaymentBinding>() {

    override val layoutId: Int = R.layout.fragment_payment_viet_qr

    /**
     * Scoped to this fragment, unlike the trip and payment view models, which are activity-scoped
     * and shared with other fragments of the same activity.
     */
    override val viewModel: VietQrPaymentViewModel by viewModels()

    private val tripViewModel: TripGlobalViewModel by activityViewModels()

    override fun getViewModelOwner(): VietQrPaymentViewModel = viewModel

    private val paymentViewModel: PaymentGlobalViewModel by activityViewModels()

    @Inject
    lateinit var authSharedPrefs: AppPreferences

    override fun setupViews() {
        with(viewModel) {
            // Each observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
            // and is registered again when the view is recreated.
            titleInfo.observe(viewLifecycleOwner, VietQrContentUpdater(this@VietQrPaymentFragment)::invoke)
            qrCodeLive.asFlow().launchCollect(viewLifecycleOwner, callback = QrCodeObserver(this, this@VietQrPaymentFragment))
            screenInfoLive.observe(viewLifecycleOwner, VietQrPaymentStateHandler(this@VietQrPaymentFragment)::invoke)

            // A missing bundle, a missing key or a value of another type gives null through the
            // safe cast or runCatching, so transactionLive keeps its current value instead of
            // crashing.
            arguments?.let { bundle ->
                runCatching {
                    // From API 33 the typed getSerializable overload is used; older versions use
                    // the untyped call with a safe cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("RESPONSE", OrderTransaction::class.java)
                    } else {
                        bundle.getSerializable("RESPONSE") as? OrderTransaction
                    }
                }.getOrNull()
            }?.let {
                transactionLive.value = Resource.Success(it)
            }

            arguments?.let { bundle ->
                runCatching {
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("DATA", PaymentMethodResponse::class.java)
                    } else {
                        bundle.getSerializable("DATA") as? PaymentMethodResponse
                    }
                }.getOrNull()
            }?.let { paymentMethodResponse ->
                paymentViewModel.updatePaymentMethod("VietQrPaymentFragment", paymentMethodResponse)
            }
        }

        tripViewModel.listLanguageLive.observe(viewLifecycleOwner, TripLanguageObserver(1, this))
        paymentViewModel.paymentState.observe(viewLifecycleOwner, PaymentStateObserver(2, this))
        paymentViewModel.cancelResults.observe(viewLifecycleOwner, MultiCaseConsumer(2, this)::invoke)
    }

    override fun initView() {
        binding?.apply {
            // Apply the window insets as top and bottom padding of the root view
            collectInLifecycle { top, bottom ->
                root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
            }

            headerBinding.ivBack.setDebouncedClickListener {
                // Goes up through this fragment's own navigation controller.
                NavHostFragment.findNavController(this@VietQrPaymentFragment).navigateUp()
            }
        }
    }
}
