/*
 * Lists the payment methods for the current trip. setupViews feeds the activity-scoped trip and
 * payment view models into the fragment's own PaymentMethodViewModel, which publishes the list
 * that the adapter shows. initView pads the screen for the insets, wires back navigation and a
 * promo-reset result listener, and creates the adapter. When the view model reports a successful
 * method change, the fragment navigates up; a failed change is shown as an exception.
 */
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
import app.ui.payment.PaymentMethodItemClickListener
import extensions.collectInLifecycle
import app.ui4.dpToPx
import app.ui4.setIfNotEqual
import app.core.queue.Resource
import net.zallerel.driver.app.R

class PaymentMethodFragment : InjectablePaymentMethodBaseFragment<SearchListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_list

    private val paymentMethodViewModel: PaymentMethodViewModel by viewModels()
    /**
     * The base class receives the same instance that viewModels() scopes to this fragment.
     */
    override fun getViewModelOwner(): PaymentMethodViewModel = paymentMethodViewModel
    /**
     * The JvmName gives this private getter a different JVM name from getViewModelOwner.
     */
    private val viewModelOwner @JvmName("paymentMethodOwner") get() = paymentMethodViewModel
    val globalViewModel: TripGlobalViewModel by activityViewModels()

    val paymentGlobalViewModel: PaymentGlobalViewModel by activityViewModels()

    /**
     * Holds the last response from the view model and is updated on each emission.
     */
    @JvmField
    var paymentMethodResponse: PaymentMethodResponse? = null

    /**
     * The adapter is tied to the view's lifetime, so it must be assigned in setupAdapter before
     * the list first arrives.
     */
    private var adapter: MultiAdapter by autoCleared()

    override fun setupViews() {
        val viewModel = viewModelOwner
        viewModel.paymentMethods.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        // Each response is stored and passed to updatePaymentMethods, which feeds the
        // paymentMethods list observed above.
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
        // Lives in this closure only, so each new transaction cancels the previous refresh. After
        // transactions A and then B, only B's refresh keeps running.
        var refreshJob: RefreshJob? = null
        paymentGlobalViewModel.transaction.observe(viewLifecycleOwner) {
            refreshJob?.cancel()
            refreshJob = viewModelOwner.refreshTransaction(it)
        }
        paymentGlobalViewModel.paymentStatus.observe(viewLifecycleOwner) {
            viewModelOwner.updatePaymentStatus(it)
        }

        // The screen's texts come with the trip's language; the header shows its title.
        globalViewModel.listLanguageLive.observe(viewLifecycleOwner) { viewModel.sendText(it) }
        // A new PaymentMethodTextObserver is built for every title emission.
        viewModel.headerTitle.observe(viewLifecycleOwner) { PaymentMethodTextObserver(this).invoke(it) }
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
        // For example, a bottom inset of 40 px gives the list 40 px plus 168 dp of bottom padding.
        collectInLifecycle(this) { top, bottom ->
            binding?.apply {
                root.updatePadding(top = top, bottom = bottom)
                recyclerView.updatePadding(bottom = bottom + (168).dpToPx())
            }
        }
        // With no binding, the rest of the setup, including the adapter, is skipped.
        val binding = binding ?: return
        binding.headerInclude.root.setVisibleOrGone(false)
        binding.actionInclude.backButton.onClick {
            findNavController().navigateUp()
        }
        // The listener is removed with the view. Any result under this key resets the promo to an
        // empty PromoInfo, ignoring the bundle.
        parentFragmentManager.setFragmentResultListener(
            "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD",
            viewLifecycleOwner
        ) { _, _ ->
            viewModelOwner.promoInfo.setIfNotEqual(RideTaxiEnd.PromoInfo())
        }
        setupAdapter()
    }


    private fun setupAdapter() {
        // setRecyclerView attaches the new adapter to this view's list, and each row click is
        // passed to a PaymentMethodItemClickListener built for this fragment.
        binding?.also { b ->
            adapter = MultiAdapter(
                PaymentMethodAdapter(
                    onItemClick = { view, item ->
                        PaymentMethodItemClickListener(this).invoke(view, item)
                    }
                )
            ).also { it.setRecyclerView(b.recyclerView) }
        }
    }

}
