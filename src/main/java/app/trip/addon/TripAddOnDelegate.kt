package app.trip.addon

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asFlow
import app.home.register.RegisterSwitchAction
import app.ui.notification.NotificationFragmentLambda
import app.ui4.collectWhenAttached
import kotlinx.coroutines.flow.distinctUntilChanged
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnStateCollector
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter.AddonAdapterV2
import net.zallerel.driver.base.ui.adapters.MultiAdapter

/**
 * The trip screen's add-on services bar (frame_trip_addon) and its guide line (item_addon_guide):
 * AddOnViewModel builds the rows from the order and the texts; a tap on a row stacks the rows or
 * spreads them out again, and hides the guide.
 */
class TripAddOnDelegate(private val fragment: TripFragment) {

    fun setupAddOn() {
        val binding = fragment.binding ?: return
        val addOnViewModel = fragment.viewModels<AddOnViewModel>() as ViewModelLazy<AddOnViewModel>
        val addOn = addOnViewModel.value
        val toggle = AddOnToggleHandler(addOnViewModel)
        val adapter = MultiAdapter(AddonAdapterV2 { view, item -> toggle.invoke(view, item) })
        adapter.setRecyclerView(binding.includeBottomBar.recyclerView)
        val owner = fragment.viewLifecycleOwner
        with(fragment.tripGlobalViewModel) {
            orderDetail.observe(owner, ObserverWrapper(NotificationFragmentLambda(2, addOn)))
            listLanguageLive.observe(owner, ObserverWrapper(RegisterSwitchAction(1, addOn)))
        }
        addOn.viewItems.asFlow().collectWhenAttached(owner,
            AddOnFlowCollector(fragment, adapter, fragment.viewModels<TripViewModel>() as ViewModelLazy<TripViewModel>))
        addOn.guideLine.asFlow().collectWhenAttached(owner, AddOnStateCollector<Any>(fragment))
        // isGuideHidden is what each tap flips: false stacks the rows, true spreads them out.
        addOn.isGuideHidden.asFlow().distinctUntilChanged().collectWhenAttached(owner, AddOnAnimationCollector<Any>(fragment, this))
    }
}
