/*
 * Shows an editable list of surcharge inputs, together with title and empty rows, and sends the
 * entered amounts as payment surcharges when the accept button is tapped. The fragment's own
 * SurchargeViewModel supplies the rows, and the trip and payment view models are shared with the
 * activity. setupViews registers observers on all three view models. initView sets up insets, the
 * header controls and the adapter. submitSurcharges reads the current rows, writes each amount
 * into the trip request params and then starts the payment update.
 */
package net.zallerel.driver.app.ui.trip.fragment.surcharge

import extensions.toDoubleValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui4.Observer
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.viewModelScope
import delegates.autoCleared
import app.otp.OtpObserverLambda
import app.payment.PaymentObserverLambda
import app.resources2.LayoutRes
import app.trip.payment.updateSurchargeCoroutine
import app.ui.binding3.SearchListBaseBinding
import app.ui.callbacks.MultiEventLambda
import app.ui.callbacks.TripCallback
import app.ui.callbacks.TripEventLambda
import app.ui.callbacks.TripUiLambda
import app.ui.callbacks3.ActionDispatcher
import app.ui.callbacks3.InputBindingHandler
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler as AppExceptionHandler
import app.ui4.JsonHelpers
import app.ui4.collectInLifecycle as collectBarInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.EmptyAdapter
import net.zallerel.driver.app.ui.adapters.InputAdapter
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.PaymentSurcharge
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import photo.option.FragmentActionLambda
import trip.surcharge.CancelTripStateBinder
import trip.surcharge.HideKeyboardOnTouchListener
import trip.surcharge.SurchargeDataCollector
import trip.surcharge.SurchargeFragmentBase
import ui.lambdas.ClickHandlerLambda

class SurchargeFragment : SurchargeFragmentBase<SearchListBaseBinding>() {

    override val layoutId = LayoutRes.fragment_list
    /**
     * Scoped to this fragment. The trip and payment view models below are scoped to the activity,
     * so their state is shared with other fragments in that activity.
     */
    override val viewModel: SurchargeViewModel by viewModels()
    override fun getViewModelOwner(): SurchargeViewModel = viewModel
    private val tripViewModel: TripGlobalViewModel by activityViewModels()
    private val paymentViewModel: PaymentGlobalViewModel by activityViewModels()
    /**
     * Assigned in initView, and only when a binding exists. adapterDelegate guards reads of it.
     */
    private var adapter: MultiAdapter by autoCleared()
    /** The list adapter, or null while the view (and so the adapter) does not exist. */
    val adapterDelegate: MultiAdapter? get() = runCatching { adapter }.getOrNull()

    /**
     * Every observer is bound to viewLifecycleOwner. They stop when the view is destroyed, and a
     * recreated view registers fresh ones without keeping the old ones.
     */
    override fun setupViews() {
        with(viewModel) {
            titleInfo.observe(viewLifecycleOwner, Observer(MultiEventLambda(5, this@SurchargeFragment)))
            buttonInfo.observe(viewLifecycleOwner, Observer(CancelTripStateBinder(this@SurchargeFragment)))
            // The row list is turned into a Flow and collected with the view lifecycle. The
            // collector gets both this fragment and the view model.
            viewItemList.asFlow().collectInLifecycle(viewLifecycleOwner, SurchargeDataCollector(this@SurchargeFragment, this))
        }
        with(tripViewModel) {
            feeId.observe(viewLifecycleOwner, Observer(TripEventLambda(5, this@SurchargeFragment)))
            orderDetail.observe(viewLifecycleOwner, Observer(TripUiLambda(4, this@SurchargeFragment)))
            listLanguageLive.observe(viewLifecycleOwner, Observer(OtpObserverLambda(2, this@SurchargeFragment)))
            requestParams.observe(viewLifecycleOwner, Observer(ClickHandlerLambda(5, this@SurchargeFragment)))
        }
        with(paymentViewModel) {
            paymentState.observe(viewLifecycleOwner, Observer(PaymentObserverLambda(4, this@SurchargeFragment)))
            surchargeListState.observe(viewLifecycleOwner, Observer(ActionDispatcher(4, this@SurchargeFragment)))
            paymentResults.observe(viewLifecycleOwner, Observer(FragmentActionLambda(5, this@SurchargeFragment)))
            paymentSuccessState.observe(viewLifecycleOwner, Observer(TripUiLambda(4, this@SurchargeFragment)))
        }
    }

    override fun initView() {
        // Applies the top and bottom bar insets as padding of the root view
        collectBarInsets { newTopDimension, newBottomDimension ->
            val base = binding?.root ?: return@collectBarInsets
            base.setPadding(base.paddingLeft, newTopDimension, base.paddingRight, newBottomDimension)
        }
        // When binding is null, the `?: return` ends initView here, so no adapter is created.
        binding?.run {
            // Touches on the list go through HideKeyboardOnTouchListener so an open input can be
            // dismissed while scrolling.
            recyclerView.setOnTouchListener(HideKeyboardOnTouchListener(this@SurchargeFragment))
            headerInclude.root.setVisibleOrGone(true)
            // Debounced so that rapid taps do not pop the back stack more than once.
            actionInclude.ivBack.setDebouncedClickListener { NavHostFragment.findNavController(this@SurchargeFragment).popBackStack() }
            headerInclude.acceptView.setDebouncedClickListener {
                SurchargeFragment.submitSurcharges(this@SurchargeFragment)
            }
        } ?: return
        binding?.run {
            // A single adapter serves three row types. Input rows route their callbacks through
            // InputBindingHandler, and setRecyclerView attaches the combined adapter to the list.
            adapter = MultiAdapter(
                InputAdapter(InputBindingHandler(1, this@SurchargeFragment)::invoke),
                EmptyAdapter(),
                TitleAdapter()
            ).also { adapterList ->
                with(recyclerView) {
                    adapterList.setRecyclerView(this)
                }
            }
        }
    }

    companion object {
        // Stores the entered surcharge amounts in the trip request params and sends them as payment surcharges
        @JvmStatic fun submitSurcharges(fragment: SurchargeFragment) {
            with(fragment) {
                // A null row list counts as empty. No params are written, and an empty surcharge
                // list is still sent.
                val list = viewModel.viewItemList.value ?: emptyList()
                val surchargeRequests = list.filterIsInstance<InputViewItem>().map {
                    PaymentSurcharge(
                        name = it.id,
                        value = JsonHelpers.doubleOrZero(it.inputText.toDoubleValue())
                    )
                }
                // Writes happen only when requestParams currently holds a value. Otherwise they
                // are skipped without notice. Because the writes use put, a later row with the
                // same name replaces the value of an earlier one.
                surchargeRequests.forEach {
                    tripViewModel.requestParams.value?.put(
                        it.name ?: "", JsonHelpers.doubleOrZero(it.value)
                    )
                }
                // The job runs in the payment view model's scope, so it is not cancelled when this
                // fragment's view goes away. It runs on the main dispatcher, with
                // AppExceptionHandler receiving any failure. The update gets an ArrayList built
                // from the surcharge list.
                paymentViewModel.viewModelScope.launch(
                    AppExceptionHandler + Dispatchers.Main,
                    block = { paymentViewModel.updateSurchargeCoroutine(ArrayList(surchargeRequests)) }
                )
            }
        }
    }
}
