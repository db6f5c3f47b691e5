/*
 * Shows the promotion list and wires it to three view models. setupViews subscribes the fragment
 * to PromotionViewModel outputs and feeds trip and payment state from the activity-scoped view
 * models into it. bindViews sets insets, click handlers, result listeners and the list adapter.
 * The accept button sends the current selectedCode to PaymentGlobalViewModel as an
 * UPDATE_PROMOTION event.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import app.ui.view.setDebouncedClickListener
import app.ui.binding3.SearchListBaseBinding
import delegates.androidDelegate
import extensions.collectInsets
import app.ui4.setIfNotEqual
import flows.collectInLifecycle
import promotion.HiltFragmentBase
import promotion.PromoInfoObserver
import promotion.VoucherErrorObserver
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionAdapter
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.voucher.glue.EnterVoucherCodeDialog

class PromotionFragment : HiltFragmentBase<SearchListBaseBinding>() {
    override val layoutId = R.layout.fragment_list

    /**
     * PromotionViewModel is scoped to this fragment. The two global view models are scoped to the
     * activity, so they are shared with the activity's other fragments.
     */
    override val viewModel: PromotionViewModel by viewModels(ownerProducer = { this })
    override fun getViewModelOwner(): PromotionViewModel = viewModel
    private val tripGlobalViewModel by activityViewModels<TripGlobalViewModel>()
    private val paymentGlobalViewModel by activityViewModels<PaymentGlobalViewModel>()

    /**
     * Assigned in bindViews, and only when binding is non-null.
     */
    internal var adapter: MultiAdapter by androidDelegate()

    override fun setupViews() {
        with(viewModel) {
            titleInfo.observe(viewLifecycleOwner, ::setTitleInfo)
            keyinHint.observe(viewLifecycleOwner, ::setKeyinHint)
            buttonInfo.asFlow().collectInLifecycle(
                viewLifecycleOwner,
                PromotionStateCollector<Any>(this@PromotionFragment)::emit
            )
            // promotionState and listVoucherUseCase each get their own VoucherErrorObserver
            // instance.
            promotionState.observe(viewLifecycleOwner, VoucherErrorObserver(this@PromotionFragment)::invoke)
            viewItemListDisplay.asFlow().collectInLifecycle(
                viewLifecycleOwner,
                ::setViewItemListDisplay
            )
            listVoucherUseCase.observe(viewLifecycleOwner, VoucherErrorObserver(this@PromotionFragment)::invoke)
        }

        with(tripGlobalViewModel) {
            // When the trip carries no promotion, both codes are cleared before promoInfo is
            // observed, so the screen starts with no code chosen or applied.
            if (promoInfo.value == null) {
                viewModel.selectedCode.setIfNotEqual("")
                viewModel.appliedCode.setIfNotEqual("")
            }
            feeId.observe(viewLifecycleOwner, ::setFeeId)
            customer.observe(viewLifecycleOwner, ::setCustomer)
            promoInfo.observe(viewLifecycleOwner, PromoInfoObserver(this@PromotionFragment)::invoke)
            paymentMethodUpdateSource.observe(
                viewLifecycleOwner,
                ::setPaymentMethodUpdateSourceOther
            )
            listLanguageLive.observe(viewLifecycleOwner, ::setUserInfo)
        }

        with(paymentGlobalViewModel) {
            paymentMethodUpdates.observe(viewLifecycleOwner, ::setPaymentMethodUpdates)
            promotionResults.observe(viewLifecycleOwner, ::setPromotionResults)
        }
    }

    override fun bindViews() {
        // Apply the top and bottom system bar insets as padding of the root view
        collectInsets { top, bottom ->
            val root = binding?.root ?: return@collectInsets
            root.setPadding(root.paddingLeft, top, root.paddingRight, bottom)
        }

        // The insets lambda reads binding again each time it runs instead of using this local. The
        // rest of the method returns early if binding is null.
        val binding = binding ?: return
        with(binding) {
            toolbar.btnBack.setDebouncedClickListener {
                findNavController().navigateUp()
            }

            bottomBar.acceptView.setDebouncedClickListener {
                // Nothing is sent while selectedCode is null. An empty string, such as the one set
                // in setupViews, is still sent.
                viewModel.selectedCode.value?.let { code ->
                    paymentGlobalViewModel.sendEvent("UPDATE_PROMOTION", code)
                }
            }

            tvSearch.setDebouncedClickListener {
                EnterVoucherCodeDialog().show(childFragmentManager, null)
            }
        }

        // This listener lives for the fragment's lifecycle. The GET_USER_ID listener below is tied
        // to the view's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "PARAM_KEY_REQUEST_ENTER_VOUCHER",
            this,
            ::onEnterVoucherResult
        )

        this.binding?.let { views ->
            childFragmentManager.setFragmentResultListener(
                "GET_USER_ID",
                viewLifecycleOwner,
                ::onUserIdResult
            )
            // The PromotionAdapter reports item taps back to onPromotionItemSelect and
            // onPromotionItemDetail.
            adapter = MultiAdapter(
                EmptyAdapter(app.ui.payment.PaymentMethodClickHandler(this, 1)::invoke),
                PromotionAdapter(
                    ::onPromotionItemSelect,
                    ::onPromotionItemDetail
                )
            ).apply {
                setRecyclerView(views.recyclerView)
            }
        }
    }
}
