/*
 * Shows a form for confirming the trip's customer, with title and input rows in one recycler, a
 * header accept button and a back button. setupViews ties this screen's view model and the
 * activity-wide trip view model to observers and collectors, each bound to the view's lifecycle.
 * initView pads the root for system insets, sets the click handlers and builds the adapter. On
 * accept, the name and phone typed into the list are merged into the trip's customer, and then the
 * trip's pending events are sent.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_customer

import androidx.compose.foundation.lazy.layout.p0_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import app.delegate.fragmentValue
import app.home.register.RegisterSwitchAction
import app.insets.onMainEdge
import net.zallerel.driver.app.R
import app.trip.confirm.ConfirmCustomerListCollector
import app.trip.confirm.ConfirmCustomerTouchListener
import app.trip.confirm.HiltInjectedFragment
import app.trip.confirm.InputViewItemNoOpListener
import app.ui.binding3.SearchListBaseBinding
import app.ui.input.RequestParamsLambda
import app.ui.notification.NotificationFragmentLambda
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.collectInLifecycle
import extensions.nullIfBlank
import androidx.navigation.fragment.NavHostFragment
import net.zallerel.driver.app.ui.adapters.InputAdapter
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.TitleAdapter
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import ui.TitleInfoLambda
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ConfirmCustomerFragment : HiltInjectedFragment<SearchListBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_list
    override val viewModel: ConfirmCustomerViewModel by viewModels<ConfirmCustomerViewModel>()
    /**
     * Scoped to the activity, so a customer written here is the same object other screens of that
     * activity read from this view model.
     */
    private val tripViewModel: TripGlobalViewModel by activityViewModels<TripGlobalViewModel>()

    /**
     * Held through fragmentValue and empty until initView assigns it in its last step.
     */
    private var adapter by fragmentValue<MultiAdapter>()
    /** The adapter's holder as ConfirmCustomerListCollector reads it (under its compiled name): gives [adapter]. */
    val adapterDelegate = ReadOnlyProperty<ConfirmCustomerFragment, MultiAdapter?> { fragment, _ -> fragment.adapter }
    /** The binding, null once the view is destroyed, under the name this screen reads it by. */
    private val _binding: SearchListBaseBinding? get() = binding
    override fun getViewModelOwner(): ConfirmCustomerViewModel = viewModel

    /**
     * If the binding is already gone, this skips the screen's own observers but still registers
     * the trip observers. Every observer uses viewLifecycleOwner, so each one stops when the view
     * is destroyed.
     */
    override fun setupViews() {
        val viewModel = viewModel
        val binding = _binding
        if (binding != null) {
            viewModel.titleInfo.observe(viewLifecycleOwner, Observer(TitleInfoLambda(1, binding)))

            viewModel.buttonInfo.asFlow().collectInLifecycle(viewLifecycleOwner, ButtonInfoCollector(viewModel, binding))
            viewModel.viewItemListDisplay.asFlow().collectInLifecycle(
                viewLifecycleOwner,
                ConfirmCustomerListCollector(
                    viewModel,
                    binding,
                    this
                )
            )
        }
        with(tripViewModel) {
            orderDetail.observe(viewLifecycleOwner, NotificationFragmentLambda(3, this@ConfirmCustomerFragment))
            listLanguageLive.observe(viewLifecycleOwner, RegisterSwitchAction(2, this@ConfirmCustomerFragment))
            requestParams.observe(viewLifecycleOwner, RequestParamsLambda(7, this@ConfirmCustomerFragment))
            confirmFlow.observe(viewLifecycleOwner, p0_2(6, this@ConfirmCustomerFragment))
        }
    }

    override fun initView() {
        // With no binding, the whole setup is skipped: no insets, no handlers and no adapter.
        val binding = _binding ?: return
        // Each inset callback replaces only the top and bottom padding. For example, insets of 24
        // and 48 px give padding (left, 24, right, 48), and the left and right padding stay as
        // they were.
        onMainEdge { topInsetPx: Int, bottomInsetPx: Int ->
            binding.run {
                root.setPadding(
                    root.paddingLeft,
                    topInsetPx,
                    root.paddingRight,
                    bottomInsetPx
                )
            }
        }
        binding.headerInclude.root.setVisibleOrGone(true)

        binding.headerInclude.acceptView.setDebouncedClickListener {
            // A tap before the list has loaded does nothing.
            val listAll =
                viewModel.viewItemListDisplay.value?.filterIsInstance<InputViewItem>() ?: return@setDebouncedClickListener
            // Rows are found by fixed ids. A row that is missing gives null, which is then handled
            // the same way as a blank field.
            val name = listAll.firstOrNull { it.id == "ID_NAME" }?.inputText
            val phone = listAll.firstOrNull { it.id == "ID_PHONE" }?.inputText
            val promotionCode = listAll.firstOrNull { it.id == "ID_PROMOTION" }?.inputText
            // The ride's end sends the trip's customer: the form's name and phone go there (an empty field keeps the
            // order's value).
            val customer = tripViewModel.customer.value ?: Customer()
            tripViewModel.customer.value = customer.copy(name = name.nullIfBlank() ?: customer.name, phoneNumber = phone.nullIfBlank() ?: customer.phoneNumber)
            // The customer is written before this call, so anything it reads from the trip view
            // model already holds the form's values.
            tripViewModel.sendPendingEvents()
        }
        binding.actionInclude.button.setDebouncedClickListener {
            // Leaves this screen through the nav controller without touching the customer.
            NavHostFragment.findNavController(this).navigateUp()
        }
        // config adapter-recycler
        val inputAdapter = InputAdapter(InputViewItemNoOpListener.INSTANCE::invoke)
        binding.recyclerView.setOnTouchListener(ConfirmCustomerTouchListener(this))
        // Title and input rows share one adapter attached to the recycler. The adapter is stored
        // only after it has been attached.
        val multiAdapter = MultiAdapter(TitleAdapter(), inputAdapter)
        multiAdapter.setRecyclerView(binding.recyclerView)
        adapter = multiAdapter
    }

    companion object {
        /** The delegated properties in declaration order, as the Java listeners and the list collector name them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(ConfirmCustomerFragment::adapter as KProperty<Any?>)
    }
}
