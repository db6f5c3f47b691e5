/*
 * Renders one order as a recycler list of mixed item types, with an accept-button overlay
 * (frameLayout) that shows a label, a countdown and a progress bar. setupViews connects observers
 * from the fragment-scoped OrderViewModel and the activity-scoped OrderGlobalViewModel. The
 * activity's orderDetailFlow is copied into orderDetailState, which in turn drives
 * CancelResultHandler. bindViews then seeds the display status from the intent, wires the overlay
 * click, and builds the MultiAdapter that viewItemList fills.
 */
package net.zallerel.driver.app.ui.order.fragment

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import delegates.autoCleared
import app.order2.AcceptResultHandler
import app.order2.BaseHiltFragment
import app.order2.CancelResultHandler
import app.order2.RejectOrderHandler
import app.faceid.coroutine.ActivityActionLambda
import ui.lambdas.ActionLambda
import app.resources2.LayoutRes
import app.ui.binding3.RecyclerProgressBinding
import app.ui.view.setDebouncedClickListener
import app.ui.view.setVisibleOrGone
import app.ui4.awaitTransition
import app.ui4.launchCollect
import app.ui4.launchWhenViewCreated
import dagger.hilt.android.AndroidEntryPoint
import net.zallerel.driver.app.ui.adapters.AddonAdapter
import net.zallerel.driver.app.ui.adapters.FlexboxAdapter
import net.zallerel.driver.app.ui.adapters.InfoAdapter
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceATAAdapter
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceHeaderAdapter
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceObvoViaAdapter
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderDistanceStopAdapter
import net.zallerel.driver.app.ui.order.fragment.adapters.OrderHeaderAdapter
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.MultiAdapter

@AndroidEntryPoint
class OrderFragment : BaseHiltFragment<RecyclerProgressBinding>() {

    override val layoutId: Int = LayoutRes.fragment_order

    /**
     * Fragment-scoped model that drives this screen's list and button.
     */
    private val orderViewModel by viewModels<OrderViewModel>()
    override fun getViewModelOwner(): OrderViewModel = orderViewModel

    /**
     * Same instance the activity created, shared through the activity's ViewModelStore.
     */
    private val orderGlobalViewModel: OrderGlobalViewModel by activityViewModels()

    // adapter ====
    private var adapter by autoCleared<MultiAdapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Swallow back presses while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback {
        }
    }

    override fun setupViews() {
        val model = getViewModelOwner()
        model.viewItemList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        model.acceptLoadingFlow.observe(viewLifecycleOwner) {
            AcceptResultHandler(this, model).invoke(it)
        }
        model.buttonAcceptInfo.asFlow().launchCollect(viewLifecycleOwner) { buttonAcceptInfo ->
            val binding = binding ?: return@launchCollect

            binding.acceptText.text = buttonAcceptInfo.name
            binding.countDownText.apply {
                // Long.MAX_VALUE leaves the previous countdown text in place. For example, a value
                // of 12 shows "12".
                if (buttonAcceptInfo.countDown < Long.MAX_VALUE) {
                    text = buttonAcceptInfo.countDown.toString()
                }
                // While loading, the countdown is hidden and the progress bar takes its place.
                setVisibleOrGone(buttonAcceptInfo.isLoading.not())
            }
            binding.progressBar.setVisibleOrGone(buttonAcceptInfo.isLoading)
            binding.frameLayout.apply {
                // The overlay stays visible but stops taking taps while loading, so a second
                // accept cannot start.
                isClickable = buttonAcceptInfo.isLoading.not()
                setVisibleOrGone(true)
            }

            // Close the screen once the countdown has run out
            if (buttonAcceptInfo.countDown > 0) {
                // A countdown of 5 waits on the root's transition, while 0 or any negative value
                // finishes the activity.
                binding.root.awaitTransition()
            } else {
                activity?.finish()
            }
        }
        // Fed by the orderDetailFlow observer below, so every order emission from the activity
        // reaches CancelResultHandler.
        model.orderDetailState.observe(viewLifecycleOwner) {
            CancelResultHandler(this, model).invoke(it)
        }

        val globalViewModel = orderGlobalViewModel
        globalViewModel.languageFlow.observe(viewLifecycleOwner) {
            ActionLambda(1, this).invoke(it)
        }
        globalViewModel.listLanguageLive.observe(viewLifecycleOwner) {
            getViewModelOwner().sendText(it)
        }
        globalViewModel.orderDetailFlow.observe(viewLifecycleOwner) {
            getViewModelOwner().orderDetailState.value = it
        }
    }

    override fun bindViews() {
        try {
            // Status falls back to "RECEIVED" when tripData or its status is null. Errors reading
            // the extra are only printed.
            val order = activity?.intent?.extras?.get("ORDER")
            if (order is OrderDetail) {
                getViewModelOwner().displayStatus.value = order.tripData?.status ?: "RECEIVED"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding?.let { binding ->
            binding.frameLayout.setDebouncedClickListener {
                // Debounced so rapid repeat taps on the overlay are dropped.
                ActivityActionLambda(2, this@OrderFragment).invoke(it)
            }
        }

        // adapter setting
        binding?.let { binding ->
            val flexboxAdapter = FlexboxAdapter(AddonAdapter())
            val headerAdapter = OrderHeaderAdapter { view, item ->
                RejectOrderHandler(this@OrderFragment).invoke(view, item)
            }
            val multiAdapter = MultiAdapter(
                flexboxAdapter,
                InfoAdapter(),
                headerAdapter,

                OrderDistanceATAAdapter(),
                OrderDistanceStopAdapter(),
                OrderDistanceHeaderAdapter(),
                OrderDistanceObvoViaAdapter(),
            )
            // Removing the item animator turns off change animations when submitted lists replace
            // items.
            binding.recyclerView.itemAnimator = null
            multiAdapter.setRecyclerView(binding.recyclerView)
            // Stored in an autoCleared delegate, so it must be set before viewItemList delivers a
            // list to it.
            adapter = multiAdapter
            launchWhenViewCreated {
                // Bottom padding equal to the overlay's height keeps the last list item scrollable
                // out from under the button.
                binding.recyclerView.updatePadding(bottom = binding.frameLayout.height)
            }
        }
    }
}
