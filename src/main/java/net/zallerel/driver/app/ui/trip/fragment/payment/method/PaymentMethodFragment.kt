package net.zallerel.driver.app.ui.trip.fragment.payment.method

import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import app.ui.binding3.SearchListBaseBinding
import delegates.autoCleared
import extensions.onClick
import app.ui.view.setVisibleOrGone
import flows.collectWithLifecycle
import io.RefreshJob
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.payment.method.adapters.PaymentMethodAdapter
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.ui.payment.InjectablePaymentMethodBaseFragment
import app.ui.payment.PaymentMethodTextObserver
import extensions.collectInLifecycle
import app.ui4.dpToPx
import app.ui4.setIfNotEqual
import androidx.core.os.bundleOf
import app.core.queue.Resource
import app.trip.items.navigateWithSlideAnimation
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.R

class PaymentMethodFragment : InjectablePaymentMethodBaseFragment<SearchListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_list

    private val paymentMethodViewModel: PaymentMethodViewModel by viewModels()
    override fun getViewModelOwner(): PaymentMethodViewModel = paymentMethodViewModel
    private val viewModelOwner @JvmName("paymentMethodOwner") get() = paymentMethodViewModel
    private val globalViewModel: TripGlobalViewModel by activityViewModels()

    private val paymentGlobalViewModel: PaymentGlobalViewModel by activityViewModels()

    @JvmField
    var paymentMethodResponse: PaymentMethodResponse? = null

    private var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        val viewModel = viewModelOwner
        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Keep the latest response on the fragment before rebuilding the method list from it.
        viewModel.paymentMethodResponse.asFlow().collectWithLifecycle(viewLifecycleOwner) { response ->
            paymentMethodResponse = response
            viewModel.updatePaymentMethods(response)
        }

        val tripPromoInfo = globalViewModel.promoInfo
        // Start from an empty promo while the trip has none yet
        if (tripPromoInfo.value == null) {
            viewModelOwner.promoInfo.setIfNotEqual(RideTaxiEnd.PromoInfo())
        }
        tripPromoInfo.observe(viewLifecycleOwner) {
            viewModelOwner.promoInfo.setIfNotEqual(it)
        }
        globalViewModel.tripInfo.observe(viewLifecycleOwner) {
            viewModelOwner.updateTrip(it)
        }

        paymentGlobalViewModel.paymentMethod.observe(viewLifecycleOwner) {
            viewModelOwner.selectPaymentMethod(it)
        }
        paymentGlobalViewModel.promoInfo.observe(viewLifecycleOwner) {
            viewModelOwner.updatePromo(it)
        }
        // Local to this setupViews call, so it only tracks refreshes started by the observer
        // below.
        var refreshJob: RefreshJob? = null
        paymentGlobalViewModel.transaction.observe(viewLifecycleOwner) {
            // Cancel the refresh started for the previous transaction before starting one for the
            // new value.
            refreshJob?.cancel()
            refreshJob = viewModelOwner.refreshTransaction(it)
        }
        paymentGlobalViewModel.paymentStatus.observe(viewLifecycleOwner) {
            viewModelOwner.updatePaymentStatus(it)
        }

        // The screen's texts come with the trip's language; the header shows its title.
        globalViewModel.listLanguageLive.observe(viewLifecycleOwner) { viewModel.sendText(it) }
        viewModel.headerTitle.observe(viewLifecycleOwner) { PaymentMethodTextObserver(this).invoke(it) }
        // A picked row opens its payment screen, changes the method, asks about the promotion, or goes back.
        viewModelOwner.actionLive.observe(viewLifecycleOwner) { event ->
            val action = event.consume() ?: return@observe
            val texts = viewModelOwner.textMap.value.orEmpty()
            when {
                action.resetPromotion -> ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(
                    cancelable = false, keyRequestPositive = "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD",
                    title = texts["promotion_changepaymentpopup_title"].orEmpty(),
                    message = texts["promotion_changepaymentpopup_des"].orEmpty(),
                    negative = texts["promotion_cancelchangepaymentpopup_btn"].orEmpty(),
                    positive = texts["promotion_changepaymentpopup_btn"].orEmpty(),
                ).show(parentFragmentManager, "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD")
                action.change != null -> paymentGlobalViewModel.updatePaymentMethod("CHANGE_PAYMENT_METHOD", action.change)
                action.destination != null -> {
                    // The picked method is kept for the screen it opens and for the business card sheet's answer.
                    paymentMethodResponse = action.method
                    findNavController().navigateWithSlideAnimation(action.destination,
                        bundleOf("DATA" to paymentMethodResponse, "KEY_REQUEST" to "PHYSICAL_BUSINESS_CARD_OPTION"))
                }
                else -> findNavController().navigateUp()
            }
        }
        // The order's method changed: back to the payment screen; a failure is shown.
        viewModelOwner.changeLive.observe(viewLifecycleOwner) { event ->
            when (val result = event.consume()) {
                is Resource.Success -> findNavController().navigateUp()
                is Resource.Error -> showException(result.throwable)
                else -> Unit
            }
        }
    }

    override fun initView() {
        // The callback can outlive the view, hence the null check on binding. The list's bottom
        // padding is the inset plus 168 dp, for example a 0 px inset still leaves 168 dp below the
        // last row.
        collectInLifecycle(this) { top, bottom ->
            binding?.apply {
                root.updatePadding(top = top, bottom = bottom)
                recyclerView.updatePadding(bottom = bottom + (168).dpToPx())
            }
        }
        // Everything below needs the view, so stop here if it is gone.
        val binding = binding ?: return
        binding.headerInclude.root.setVisibleOrGone(false)
        binding.actionInclude.backButton.onClick {
            findNavController().navigateUp()
        }
        // The listener is tied to the view lifecycle. Each result resets the promo to an empty
        // one, whatever the bundle holds.
        parentFragmentManager.setFragmentResultListener(
            "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD",
            viewLifecycleOwner
        ) { _, _ ->
            viewModelOwner.promoInfo.setIfNotEqual(RideTaxiEnd.PromoInfo())
        }
        // The business card's sheet (PrivoLiaFragment) answers "POS" or "QR": the POS payment screen or the card's QR scan.
        parentFragmentManager.setFragmentResultListener("PHYSICAL_BUSINESS_CARD_OPTION", viewLifecycleOwner, app.ui.payment.PaymentMethodClickHandler(this, 0)::invoke)
        setupAdapter()
    }


    private fun setupAdapter() {
        // The adapter is only created while a binding exists, and autoCleared drops it with the
        // view.
        binding?.also { b ->
            adapter = MultiAdapter(
                PaymentMethodAdapter(
                    onItemClick = { _, item ->
                        viewModelOwner.pressPromoDialPaymentMethod(item)
                    }
                )
            ).also { it.setRecyclerView(b.recyclerView) }
        }
    }

}
