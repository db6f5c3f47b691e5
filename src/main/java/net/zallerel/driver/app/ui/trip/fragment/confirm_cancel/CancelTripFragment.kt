/*
 * Shows the trip-cancellation screen: a list of cancel reasons plus a free-text input, rendered
 * through one MultiAdapter that combines CancelTripAdapter and InputAdapter. observeData connects
 * the screen-scoped view model and the activity-scoped TripGlobalViewModel to handler objects
 * bound to this fragment. initView applies window-inset padding, wires the accept and back
 * buttons, pads the list for the keyboard, and builds the adapter. On accept, the chosen reason
 * and typed text go either to an image-selection screen or to tripViewModel.cancelOrder. The
 * adapter lives in the autoCleared holder adapterDelegate, and propertyRefs lists it by slot.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel

import actions.FragmentAction
import analytics.logEvent
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.ui.callbacks3.ActionDispatcher
import app.ui.callbacks3.InputBindingHandler
import app.ui.callbacks3.ViewClickHandler
import cancel.BaseCancelFragment
import cancel.CancelStatusHandler
import cancel.CancelTitleBinder
import app.trip.cancel.CancelTripItemsCollector
import cancel.CancelTripTouchListener
import databinding.FragmentTripCancelBinding
import delegates.autoCleared
import app.ui4.collectInLifecycle
import app.ui4.exceptionHandler
import extensions.launchWhenViewAttached
import extensions.collectIn
import handlers.FragmentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.safeNavigate
import net.zallerel.driver.app.ui.adapters.InputAdapter
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripAdapter
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem
import net.zallerel.driver.base.entity.CancelReason
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.R
import app.ui.view.setDebouncedClickListener
import androidx.navigation.fragment.NavHostFragment
import kotlin.reflect.KProperty

class CancelTripFragment : BaseCancelFragment<FragmentTripCancelBinding>() {

    /**
     * Screen-scoped model, exposed to the base class through the viewModel override.
     */
    private val info: CancelTripViewModel by viewModels()
    override val viewModel get() = info
    /**
     * Activity-scoped, so its state and coroutine scope are shared beyond this fragment.
     */
    private val tripViewModel: TripGlobalViewModel by activityViewModels()
    /** The list adapter's holder (delegate slot 0), as the list collector reads it. */
    @JvmField val adapterDelegate = autoCleared<MultiAdapter>()
    /**
     * Reads and writes go through adapterDelegate rather than a backing field.
     */
    private var adapter: MultiAdapter by adapterDelegate
    override val layoutId = R.layout.fragment_trip_cancel

    /**
     * All observers use viewLifecycleOwner. If binding is null, the screen-model observers are
     * skipped but the trip observers are still registered.
     */
    override fun observeData() {
        val model = viewModel
        binding?.let { binding ->
            model.titleInfo.observe(viewLifecycleOwner, CancelTitleBinder(binding))
            model.buttonInfo.observe(viewLifecycleOwner, CancelButtonBinder(binding))
            model.cancelStatus.observe(viewLifecycleOwner, CancelStatusHandler(this))
            model.viewItemListDisplay.asFlow()
                .collectIn(viewLifecycleOwner, CancelTripItemsCollector(model, binding, this))
        }
        tripViewModel.run {
            orderDetail.observe(viewLifecycleOwner, FragmentCallback(5, this@CancelTripFragment))
            // A new ActionDispatcher is built for each emission.
            listLanguageLive.observe(viewLifecycleOwner) { ActionDispatcher(5, this@CancelTripFragment).invoke(it) }
            confirmFlow.observe(viewLifecycleOwner, FragmentAction(6, this@CancelTripFragment))
        }
    }

    override fun initView() {
        binding?.let { binding ->
            var keyboardShowing = 0
            collectInLifecycle { top, bottom ->
                binding.root.updatePadding(top = top, bottom = bottom)
            }
            binding.vAccept.setDebouncedClickListener {
                // Any missing piece aborts the click silently: no order, no item list, no selected
                // reason, or a reason without an id.
                val order = viewModel.orderDetail.value ?: return@setDebouncedClickListener
                val dataList = viewModel.viewItemList.value ?: return@setDebouncedClickListener
                // Only the first selected reason item counts if several are selected.
                val item = dataList.firstOrNull { it is CancelTripViewItem && it.isSelected } as? CancelTripViewItem
                val item2 = item?.data as? CancelReason ?: return@setDebouncedClickListener
                // The value passed on as orderId is the selected CancelReason's id.
                val orderId = item2.id ?: return@setDebouncedClickListener

                // Logged before branching, so both the image path and the direct cancel are
                // tracked.
                logEvent(
                    "execute_order",
                    *tripViewModel.trackingParams(),
                    "screen" to "route detail",
                    "component" to "cancel button",
                    "action" to "click",
                    "target" to "cancel order"
                )
                tripViewModel.onCancelClick()
                // Text from the first InputViewItem, or null when the list has none.
                val reason = dataList.firstNotNullOfOrNull {
                    it as? InputViewItem
                }?.inputText
                // if express on-demand && has img =====> select cancel reason img
                if (order.service?.type == Service.Type.EXPRESS_ONDEMAND &&
                    item2.getImageSelected() != null
                ) {
                    // Passes the typed text and the whole CancelReason to the image-selection
                    // destination.
                    NavHostFragment.findNavController(this).safeNavigate(
                        R.id.action_global_selectImageFragment,
                        bundleOf(
                            "PARAM_MESSAGE" to reason,
                            "DATA" to item2,
                        )
                    )
                }
                // else execute cancel order
                else {
                    val value = tripViewModel
                    // Runs on IO in the activity-scoped model's viewModelScope, so leaving this
                    // fragment does not stop it. Failures go to exceptionHandler.
                    value.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                        value.cancelOrder(orderId, reason)
                    }
                }
            }
            binding.header.btnBack.setDebouncedClickListener {
                NavHostFragment.findNavController(this).navigateUp()
            }
            // Pads the list above the keyboard once the keyboard height changes
            launchWhenViewAttached(binding.root, viewLifecycleOwner) {
                // Before insets are available this yields null, which is treated as height 0.
                val insets =
                    ViewCompat.getRootWindowInsets(binding.root)?.getInsets(WindowInsetsCompat.Type.ime())
                val keyboardHeight = insets?.bottom ?: 0
                // Unchanged heights return early, so padding and scrolling are not repeated.
                if (keyboardHeight == keyboardShowing) return@launchWhenViewAttached
                keyboardShowing = keyboardHeight
                // Only insets above 300 px count as an open keyboard. For example, 800 gives
                // bottom padding of 800 plus layoutBottom's height, while 0 gives layoutBottom's
                // height alone.
                val isKeyboard = keyboardShowing > 300
                val paddingBottom =
                    if (isKeyboard) keyboardShowing + binding.layoutBottom.height else binding.layoutBottom.height
                binding.recyclerView.run {
                    setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    if (isKeyboard)
                        // Scrolls to the last item so the input stays visible; a null list scrolls
                        // to position 0.
                        scrollToPosition(viewModel.viewItemList.value?.lastIndex ?: 0)
                }
            }
        }

        binding?.let { binding ->
            val cancelTripAdapter = CancelTripAdapter(ViewClickHandler(this, 1)::invoke)
            val inputAdapter = InputAdapter(InputBindingHandler(2, this)::invoke)
            binding.recyclerView.setOnTouchListener(CancelTripTouchListener(this))
            // Assigning stores the adapter in adapterDelegate; setRecyclerView attaches it to the
            // list.
            adapter = MultiAdapter(
                cancelTripAdapter,
                inputAdapter
            ).apply {
                setRecyclerView(binding.recyclerView)
            }
        }
    }

    companion object {
        /** The delegated properties, in slot order: the list adapter. */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = arrayOf(CancelTripFragment::adapter)
    }
}
