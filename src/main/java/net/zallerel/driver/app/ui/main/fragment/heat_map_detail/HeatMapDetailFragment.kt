/*
 * Shows one heat map item on the map and offers navigation to it. setupViews turns the view
 * model's LiveData into flows, one for the line, tracking, polygon info and screen state. Each
 * flow goes to a collector, and all of them share one MutableSharedFlow. It then loads the heat
 * map item from the arguments and collects location flows for as long as the view lives. bindViews
 * handles the bottom padding, the navigate button and the close button. onDestroy clears the
 * polygons kept in the activity-scoped MapViewModel.
 */
package net.zallerel.driver.app.ui.main.fragment.heat_map_detail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.heatmap.HeatMapBundleReader
import app.heatmap.HeatMapDetailFragmentBase
import app.heatmap.HeatMapLocationCollector
import app.heatmap.HeatMapLocationUpdater
import app.heatmap.LatLngCollector
import app.heatmap.PointCollector
import app.heatmap.PolylineCollector
import app.map.MapViewModel
import app.map.location.LocationFlowFactory
import androidx.lifecycle.asFlow
import app.trip.items.travelModeOf
import app.ui.binding3.ServiceSheetBaseBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.PhoneIntents
import app.ui4.collectWithLifecycle
import app.ui4.launchAndCollectIn
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.MutableSharedFlow
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel
import net.zallerel.driver.base.api.price.HeatMap
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.app.R
import androidx.navigation.fragment.NavHostFragment

class HeatMapDetailFragment : HeatMapDetailFragmentBase<ServiceSheetBaseBinding>() {
    override val layoutId: Int = R.layout.fragment_heat_map_detail

    @get:JvmName("getHeatMapDetailViewModel") val viewModelOwner: HeatMapDetailViewModel by viewModels()
    override val viewModel: HeatMapDetailViewModel get() = viewModelOwner
    val mapViewModel: MapViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val controlMainViewModel: ControlMainViewModel by activityViewModels()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Publishes whether this screen is entering or leaving. ControlMainViewModel is
        // activity-scoped, so other screens can see the flag during the transition.
        controlMainViewModel.isChildScreenEntering.value = enter
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the root not clickable, it does not take touches on its own.
        view.isClickable = false
    }

    override fun setupViews() {
        viewModelOwner.run {
            // A single instance goes to all four collectors below. That gives them a common flow
            // of Unit signals; a separate instance per collector would keep them apart.
            val steamBridgeChannel = MutableSharedFlow<Unit>()
            line.asFlow().launchAndCollectIn(viewLifecycleOwner, callback = PolylineCollector(steamBridgeChannel, this@HeatMapDetailFragment))
            tracking.asFlow().launchAndCollectIn(viewLifecycleOwner, callback = LatLngCollector(steamBridgeChannel, this@HeatMapDetailFragment))
            polygonInfo.asFlow().launchAndCollectIn(viewLifecycleOwner, callback = PointCollector(steamBridgeChannel, this@HeatMapDetailFragment))
            screenInfo.asFlow().launchAndCollectIn(viewLifecycleOwner, callback = HeatMapStateCollector(this, this@HeatMapDetailFragment, steamBridgeChannel))

            arguments?.let { args ->
                try {
                    // From API 33 the item is read through HeatMapBundleReader. Older versions use
                    // the untyped getSerializable with a safe cast, which gives null for a value
                    // of another type.
                    if (Build.VERSION.SDK_INT >= 33) {
                        HeatMapBundleReader.getHeatMapItem(args)
                    } else {
                        args.getSerializable("DATA") as? HeatMap.HeatMapItem
                    }
                } catch (ex: Throwable) {
                    // Any failure while reading the argument counts as a missing item, not a
                    // crash.
                    null
                } as HeatMap.HeatMapItem?
            }?.apply {
                // This runs only when an item was found. With no arguments or no readable item,
                // heatMapItem is left as it was.
                heatMapItem.setValue(this)
            }
        }

        mainViewModel.run {
            LocationFlowFactory.locationFlow().launchAndCollectIn(viewLifecycleOwner, callback = HeatMapLocationCollector(this@HeatMapDetailFragment))
            LocationFlowFactory.locationUpdateFlow().launchAndCollectIn(viewLifecycleOwner, callback = HeatMapLocationUpdater(this@HeatMapDetailFragment))
            // Each new language list from MainViewModel is passed on to this screen's view model
            // through sendText.
            listLanguageLive.observe(viewLifecycleOwner) { this@HeatMapDetailFragment.viewModel.sendText(it) }
        }
    }

    override fun bindViews() {
        val b = binding ?: return
        // Keeps the action bar above the bottom inset.
        b.root.collectWithLifecycle(viewLifecycleOwner) { _, bottom ->
            binding ?: return@collectWithLifecycle
            // Only the bottom padding changes, set to the inset value. The other three sides keep
            // their current padding.
            b.layoutAction.setPadding(b.layoutAction.paddingLeft,
                b.layoutAction.paddingTop,
                b.layoutAction.paddingRight,
                bottom)
        }
        b.layoutNavigation.root.setDebouncedClickListener {
            (viewModelOwner.heatMapInfo.value as HeatMapDetailViewModel.HeatMapInfo?)?.run {
                val location = center
                val account = viewModelOwner.account.value as Account?
                val vehicle = (account?.vehicle?.type)?.run { Vehicle.fromValue(this) }
                val travelMode = vehicle.travelModeOf()
                // When the fragment has no activity, no navigation intent is started.
                activity?.let { PhoneIntents.navigateTo(it, location.latitude, location.longitude, travelMode) }
            }
        }
        b.tvClose.setDebouncedClickListener {
            NavHostFragment.findNavController(this@HeatMapDetailFragment).navigateUp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the shared polygons when the fragment is destroyed. Because MapViewModel is
        // activity-scoped, they would otherwise stay after leaving this screen.
        mapViewModel.heatMapPolygons.setIfNotEqual(emptyList())
    }
}
