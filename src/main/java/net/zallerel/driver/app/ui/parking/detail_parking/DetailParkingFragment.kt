/*
 * Shows the detail sheet for one parking place over a shared map. The fragment hands the place id
 * from its arguments, the driver's position and the parking screen's request parameters to its own
 * view model, then writes the view model's screen info into the sheet's views. Two activity-scoped
 * view models are shared with the rest of the activity: the map one recentres on the driver, and
 * the parking one holds the focused place, which is cleared when this view goes away. bindViews
 * does nothing without a binding, while setupViews still registers its map, position and request
 * observers.
 */
package net.zallerel.driver.app.ui.parking.detail_parking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.NavHostFragment
import app.map.MapManager
import app.map.MapViewModel
import app.ui.view.setDebouncedClickListener
import kotlinx.coroutines.flow.combine
import app.ui.parking2.DetailParkingHiltFragment
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import net.zallerel.driver.app.R
import app.ui4.BundleUtils
import app.ui4.getDimen16
import app.ui4.collectWithLifecycle
import app.ui4.drawFlow
import app.ui4.launchCollect
import app.ui4.setIfNotEqual
import app.ui4.viewAttachedFlow
import app.ui.binding3.AbstractSheetBinding
import app.map.location.LocationFlowFactory
import android.graphics.Rect
import app.ui.parking2.DetailParkingObserver
import app.ui.parking2.ParkingRectCollector
import app.ui.parking2.ParkingRectSuspendLambda
import app.ui4.collectInFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class DetailParkingFragment : DetailParkingHiltFragment<AbstractSheetBinding>() {
    override val layoutId: Int = R.layout.fragment_parking_detail
    override val viewModel: DetailParkingViewModel by viewModels()
    /**
     * Activity-scoped, so this is the same instance other fragments of the activity see, unlike
     * the fragment-scoped viewModel above.
     */
    val mapViewModel: MapViewModel by activityViewModels()
    val parkingViewModel: ParkingViewModel by activityViewModels()

    override fun onDestroyView() {
        super.onDestroyView()
        // The parking view model outlives this view, so the focus is cleared here or the place
        // would stay focused after the sheet closes.
        parkingViewModel.focusedPlace.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root itself does not consume clicks.
        view.isClickable = false
    }

    override fun setupViews() {
        val viewModel: DetailParkingViewModel = viewModel
        val binding: AbstractSheetBinding? = binding
        // Without a binding only the observers after this block are registered.
        if (binding != null) {
            // The sheet's rect (under the top inset, down to the sheet's bottom) becomes the map's padding, and the
            // route from the driver to the place is framed on the map.
            val shown = MutableStateFlow(Unit)
            // distinctUntilChanged drops repeated equal rects, so redraws that change nothing do
            // no further work.
            combine(binding.frameBody.viewAttachedFlow(), binding.root.drawFlow(), ParkingRectSuspendLambda(binding, null) as suspend (Any, Pair<Int, Int>) -> Rect)
                .distinctUntilChanged().collectInFragment(viewLifecycleOwner, ParkingRectCollector(shown, this))
            // Tracking info shares the same shown state as the rect collector.
            viewModel.trackingInfo.asFlow().collectInFragment(viewLifecycleOwner, TrackingCollector(shown, this))
            // A loaded detail becomes the parking map's focused place (its focus marker); an error is shown.
            viewModel.placeDetailState.observe(viewLifecycleOwner, DetailParkingObserver(this)::invoke)
            // What the layout's data binding showed: the place, its three figures and the directions button.
            viewModel.screenInfo.observe(viewLifecycleOwner) { info ->
                binding.subtitleText.text = info.name
                binding.titleText.text = info.address
                binding.sheetBottom.titleText.text = info.vehicleNearTitle
                binding.sheetBottom.valueText.text = info.vehicleNearNumber
                binding.sheetMiddle.titleText.text = info.numberParkingTitle
                binding.sheetMiddle.valueText.text = info.numberParkingNumber
                binding.sheetTop.titleText.text = info.distanceTitle
                binding.sheetTop.valueText.text = info.distanceNumber
                binding.floatingToolbarLayout.acceptText.text = info.buttonInfo.title
                binding.floatingToolbarLayout.acceptView.isSelected = info.buttonInfo.isSelected
            }
            // Every detail state also makes the binding re-evaluate all its bound expressions,
            // besides the manual text updates above.
            viewModel.placeDetailState.observe(viewLifecycleOwner) {
                binding.invalidateAll()
            }
            // Setting the id only when it differs keeps an unchanged id from being emitted again.
            this.viewModel.locationName.setIfNotEqual(BundleUtils.getString("PLACE_ID", arguments))
        }
        MapManager.screenIdLiveData.observe(viewLifecycleOwner, app.ui.observers.ObserverDispatcher(1, this)::invoke)
        // Each position is forwarded while the view lifecycle is active.
        LocationFlowFactory.createPositionState().launchCollect(viewLifecycleOwner) {
            viewModel.setPosition(it)
        }
        // Request parameters from the parking screen reach this view model unchanged.
        parkingViewModel.requestParams.observe(viewLifecycleOwner) { params ->
            viewModel.sendText(params)
        }
    }

    override fun bindViews() {
        val binding = binding ?: return
        binding.root.collectWithLifecycle(viewLifecycleOwner) { _, bottom ->
            if (this@DetailParkingFragment.binding == null) return@collectWithLifecycle
            // The check above skips the update once the fragment's binding is gone; only the
            // bottom padding takes the emitted value.
            binding.frameBody.setPadding(
                binding.frameBody.paddingLeft,
                binding.frameBody.paddingTop,
                binding.frameBody.paddingRight,
                bottom
            )
        }
        // Debounced, so a quick double tap does not navigate up twice.
        binding.ivBack.setDebouncedClickListener { NavHostFragment.findNavController(this@DetailParkingFragment).navigateUp() }
        binding.ivFocusMyLocation.setDebouncedClickListener { mapViewModel.moveToCurrentLocation() }
        binding.floatingToolbarLayout.acceptText.run {
            // The navigation icon sits at the text's start, 16 dimension units from it.
            compoundDrawablePadding = getDimen16()
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_on_primary_24dp, 0, 0, 0)
        }
        // Each tap builds a new DetailParkingClickListener for this fragment and passes it the
        // tapped view.
        binding.floatingToolbarLayout.acceptView.setDebouncedClickListener { app.ui.parking2.DetailParkingClickListener(this).invoke(it) }
    }
}
