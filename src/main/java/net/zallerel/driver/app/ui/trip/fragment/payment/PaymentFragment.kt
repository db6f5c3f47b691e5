/*
 * Runs the trip payment screen: it shows the bill, the accept button in the toolbar, the e-receipt
 * checkbox and the change-payment-method row, and it turns taps into view model calls. setupViews
 * forwards order, language, confirm and payment data from the activity-scoped TripGlobalViewModel
 * and PaymentGlobalViewModel into the fragment's own PaymentViewModel. It then draws that view
 * model's text, visibility, alpha and combined view state onto the binding. bindViews sets insets,
 * click handlers, the bill's list adapter and a separate EReceiptViewModel whose selection is
 * written back into both payment and trip state.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment

import analytics.tracking.AnalyticsLogger
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import app.ui.binding3.AbstractPaymentBinding
import delegates.autoCleared
import app.support.FlowAwait
import app.ui.callbacks2.InjectableFragment
import app.ui.callbacks2.PaymentActionHandler
import app.ui.callbacks2.PaymentActionClickHandler
import app.ui.callbacks2.PaymentResultHandler
import kotlinx.coroutines.Job
import app.trip.items.ListenerColorChangedCoroutine
import net.zallerel.driver.app.ui.adapters.InfoAdapter
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueAdapter
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.WarningAdapter
import net.zallerel.driver.app.ui.trip.fragment.payment.adapter.ActionAdapter
import net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptHolder
import net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import app.core.queue.successOrNull
import utils.awaitTransition
import app.ui4.collectInFragment
import app.ui4.collectInLifecycle
import utils.dpToPx
import app.ui4.setIfNotEqual
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui.callbacks2.CancelResultHandler
import net.zallerel.driver.app.R

class PaymentFragment : InjectableFragment<AbstractPaymentBinding>() {
    /**
     * Assigned in bindViews; only the viewItems observer there reads it.
     */
    private var adapter: MultiAdapter by autoCleared()
    override val layoutId = R.layout.fragment_payment


    /**
     * Scoped to this fragment, while the next two are activity-scoped and shared with the
     * activity's other fragments.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()
    override fun getViewModelOwner(): PaymentViewModel = paymentViewModel
    val tripViewModel: TripGlobalViewModel by activityViewModels()
    val paymentGlobalViewModel: PaymentGlobalViewModel by activityViewModels()
    private val eReceiptState = EReceiptHolder()

    /**
     * Resets the activity-wide loading flag so a spinner started on this screen does not stay on
     * once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tripViewModel.isLoading.value = false
    }

    override fun setupViews() {
        // Both this observer and renderState set acceptText's text, so whichever fires last wins.
        paymentViewModel.textLive.observe(viewLifecycleOwner) {
            binding?.apply {
                toolbarInclude.run {
                    acceptView.isSelected = true
                    acceptText.isSelected = true
                    acceptText.text = it
                }
            }
        }
        // Collected as a flow, not observed, because renderState suspends in awaitTransition.
        paymentViewModel.viewStateLive.asFlow().collectInFragment(viewLifecycleOwner) {
            renderState(it)
        }
        paymentViewModel.visibilityLive.asFlow().collectInFragment(viewLifecycleOwner) { visible ->
            binding?.apply {
                toolbarInclude.acceptView.setVisibleOrGone(visible)
                toolbarInclude.acceptText.setVisibleOrGone(visible)
            }
        }
        paymentViewModel.alphaLive.observe(viewLifecycleOwner) {
            binding?.run {
                toolbarInclude.acceptView.alpha = it
                toolbarInclude.acceptText.alpha = it
            }
        }
        paymentViewModel.resultLive.observe(viewLifecycleOwner) {
            PaymentResultHandler(paymentViewModel, this).invoke(it)
        }
        // Each new dataLive value cancels the previous status check before starting another, so
        // only the check for the latest data keeps running.
        var checkStatusJob: Job? = null
        paymentViewModel.dataLive.asFlow().collectInFragment(viewLifecycleOwner) {
            checkStatusJob?.cancel()
            checkStatusJob = paymentViewModel.checkStatus(it)
        }
        paymentViewModel.cancelLive.observe(viewLifecycleOwner) {
            CancelResultHandler(this).invoke(it)
        }

        // orderDetail and listLanguageLive are also observed in bindViews, where they feed the
        // EReceiptViewModel instead.
        tripViewModel.orderDetail.observe(viewLifecycleOwner) {
            paymentViewModel.updateOrderDetail(it)
        }

        tripViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            paymentViewModel.updateLanguages(it)
        }

        tripViewModel.confirmFlow.observe(viewLifecycleOwner) {
            paymentViewModel.updateConfirm(it)
        }

        paymentGlobalViewModel.paymentState.observe(viewLifecycleOwner) {
            paymentViewModel.updatePaymentState(it)
        }

        paymentGlobalViewModel.paymentMethodState.observe(viewLifecycleOwner) {
            paymentViewModel.updatePaymentMethods(it)
        }

        paymentGlobalViewModel.surchargeListState.observe(viewLifecycleOwner) {
            paymentViewModel.handlePaymentSurcharge(it)
        }

        paymentGlobalViewModel.cancelResults.observe(viewLifecycleOwner) {
            PaymentActionHandler(this).invoke(it)
        }

        // The change-method row's state: its alpha here, its click in PaymentChangeClickListener.
        paymentViewModel.alphaState.observe(viewLifecycleOwner, PaymentAlphaUpdater(this)::invoke)
    }

    /**
     * Draws the toolbar, the two summary rows, the accept-all checkbox and the change-method row
     * from one state, then waits on the bottom frame's transition before returning.
     */
    private suspend fun renderState(state: PaymentViewModel.PaymentViewState) {
        // With no binding, for example after the view is destroyed, nothing is drawn and the
        // transition is not awaited.
        val currentBinding = binding ?: return

        // Render toolbar
        val toolbar = state.toolbarState
        currentBinding.toolbarInclude.run {
            // These calls keep the accept views' visibility as visibilityLive last set it.
            // Before visibilityLive has a value, the accept views are shown.
            acceptView.setVisibleOrGone(paymentViewModel.visibilityLive.value ?: true)
            acceptText.setVisibleOrGone(paymentViewModel.visibilityLive.value ?: true)
            acceptView.isSelected = true
            acceptText.isSelected = true
            acceptText.text = toolbar.text
            progressBar.setVisibleOrGone(toolbar.isLoading)
        }

        // Render payment summary
        val summary = state.paymentSummary
        binding?.run {
            cashInclude.root.setVisibleOrGone(true)
            paymentMethodInclude.root.setVisibleOrGone(true)
            cashInclude.key.text = summary.firstKey
            cashInclude.value.text = summary.firstValue
            paymentMethodInclude.key.text = summary.secondKey
            paymentMethodInclude.value.text = summary.secondValue
            // The level sets two flags: LEVEL_1 is enabled and selected, LEVEL_2 is selected but
            // disabled, LEVEL_3 is enabled but unselected, and any other level is neither.
            paymentMethodInclude.value.isEnabled = summary.level in listOf(
                PaymentViewModel.PaymentLevel.LEVEL_1, PaymentViewModel.PaymentLevel.LEVEL_3
            )
            paymentMethodInclude.value.isSelected = summary.level in listOf(
                PaymentViewModel.PaymentLevel.LEVEL_1, PaymentViewModel.PaymentLevel.LEVEL_2
            )
        }

        // Render accept all
        val acceptAll = state.acceptAll
        binding?.checkBoxInclude?.apply {
            root.setVisibleOrGone(acceptAll.isVisible)
            checkText.text = acceptAll.text
            checkIcon.isSelected = acceptAll.isSelected
        }

        // Render change payment method button
        val change = state.changePaymentMethod
        binding?.run {
            tvChangePaymentMethod.text = change.text
            tvChangePaymentMethod.setVisibleOrGone(change.isVisible)
        }

        // renderState returns only after awaitTransition on frameBottom finishes.
        awaitTransition(currentBinding.frameBottom)
    }

    override fun bindViews() {
        val binding = binding ?: return
        with(binding) {

            // The list's bottom padding is 168dp plus the bottom inset. At density 2.0 with a 40px
            // inset, that is 336 + 40 = 376px, which keeps the last rows scrollable above the
            // bottom frame.
            collectInLifecycle { top, bottom ->
                root.updatePadding(top = top, bottom = bottom)
                recyclerView.updatePadding(bottom = dpToPx(168) + bottom)
            }

            FlowAwait.awaitFlow(ListenerColorChangedCoroutine(root)).collectInFragment(viewLifecycleOwner) {
                // The sheet state is written only when it differs from the current value.
                paymentViewModel.sheetState.setIfNotEqual(it)
            }
            headerInclude.backButton.setDebouncedClickListener {
                findNavController().navigateUp()
            }
            // Does nothing until the payment view model has an order detail.
            toolbarInclude.root.setDebouncedClickListener {
                paymentViewModel.orderDetail.value?.let { order ->
                    val paymentMethods: List<PaymentMethodResponse>? by lazy {
                        paymentGlobalViewModel.paymentMethodState.value?.successOrNull()?.data
                    }
                    // Matches names case-insensitively, so an order's "qr" finds a loaded "QR".
                    val method = paymentMethods?.find {
                        it.paymentMethodStr.equals(order.paymentMethodStr, ignoreCase = true)
                    }

                    // A QR, VN_PAY_POS or physical business card order goes down the QR-check path
                    // only if its method was found in the loaded list. If the methods are not
                    // loaded, method is null and even a QR order takes the completed path.
                    if (order.paymentMethod in listOf(OrderDetail.PaymentMethod.QR, OrderDetail.PaymentMethod.VN_PAY_POS, OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD)
                        && method != null
                    ) {
                        val methodStr = paymentViewModel.orderDetail.value?.paymentMethodStr.orEmpty()
                        // Falls back to an empty string when the payment data is not a success.
                        val cashCollect = paymentViewModel.paymentLive.value?.successOrNull()?.data?.cashToCollect.orEmpty()
                        AnalyticsLogger.logAnalytics("Check Build QR Click", "payment_method" to methodStr,
                            "cash_to_collect" to cashCollect
                        )
                        paymentGlobalViewModel.updatePaymentMethod(
                            "CHECK_BUILD_QR",
                            method
                        )
                    }
                    else {
                        val methodStr = paymentViewModel.orderDetail.value?.paymentMethodStr.orEmpty()
                        val cashCollect = paymentViewModel.paymentLive.value?.successOrNull()?.data?.cashToCollect.orEmpty()
                        AnalyticsLogger.logAnalytics("Completed Click", "payment_method" to methodStr,
                            "cash_to_collect" to cashCollect
                        )
                        // Any order that is not a matched QR-type method only logs and clears the
                        // trip's order cache.
                        tripViewModel.clearOrderCache()
                    }
                }
            }

            // Registered against the fragment itself, not the view lifecycle, and keyed by the
            // cancel-transaction request string.
            parentFragmentManager.setFragmentResultListener("KEY_REQUEST_CANCEL_TRANSACTION", this@PaymentFragment) { _, bundle ->
                paymentViewModel.onCancelTransactionResult(bundle)
            }
            frameGoDown.setDebouncedClickListener {
                // Scrolls down by one visible list height per tap.
                recyclerView.smoothScrollBy(0, recyclerView.height)
            }

            // Initialize view styles
            cashInclude.key.setTextAppearance(R.style.Text_Body_Medium)
            cashInclude.value.setTextAppearance(R.style.Text_Body_Large_Bold)
            paymentMethodInclude.key.setTextAppearance(R.style.Text_Body_Medium)
            paymentMethodInclude.value.setTextAppearance(R.style.Text_Body_Large_Bold)

            tvChangePaymentMethod.setDebouncedClickListener {
                PaymentChangeClickListener(this@PaymentFragment).invoke(it)
            }

            // One MultiAdapter combines five row types. Action row taps go to
            // PaymentActionClickHandler and warning taps go to onWarningClick.
            adapter = MultiAdapter(
                InfoAdapter(), ActionAdapter { view, item -> PaymentActionClickHandler(this@PaymentFragment).invoke(view, item) },
                WarningAdapter { _, it -> paymentViewModel.onWarningClick(it) },
                TitleAdapter(), KeyValueAdapter()
            ).apply {
                setRecyclerView(binding.recyclerView)
            }
            // The bill's rows as the view model builds them.
            paymentViewModel.viewItems.observe(viewLifecycleOwner) { adapter.submitList(it) }

            // These local delegates return the fragment's EReceiptViewModel and the same activity
            // TripGlobalViewModel instance as the property they shadow, because both are keyed by
            // store and class.
            val eReceiptViewModel: EReceiptViewModel by viewModels()
            val tripViewModel: TripGlobalViewModel by activityViewModels()
            checkBoxInclude.root.setDebouncedClickListener {
                eReceiptViewModel.toggleSelected()
            }

            // Each e-receipt state updates the payment view model's selection and is copied into
            // the trip view model only when it changed.
            eReceiptViewModel.eReceiptInfo.observe(viewLifecycleOwner) { state ->
                paymentViewModel.updateEReceiptSelected(state.isSelected)
                tripViewModel._eReceiptState.setIfNotEqual(state)
            }

            tripViewModel.orderDetail.observe(viewLifecycleOwner) {
                eReceiptViewModel.updateOrderDetail(it)
            }

            tripViewModel.listLanguageLive.observe(viewLifecycleOwner) {
                eReceiptViewModel.updateLanguages(it)
            }
        }
    }
}
