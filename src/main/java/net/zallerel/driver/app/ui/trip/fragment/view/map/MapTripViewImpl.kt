package net.zallerel.driver.app.ui.trip.fragment.view.map

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import app.trip.payment.FunctionObserver
import app.ui.callbacks.MultiEventLambda
import app.ui.callbacks.OrderBundleCollector
import app.ui.callbacks.ShareLocationLambda
import app.ui.callbacks.TripCallback
import app.ui.callbacks.TripEventLambda
import app.ui.callbacks.TripMarkerCallback
import app.ui.callbacks.TripPathCollector
import app.ui.callbacks.TripUiLambda
import app.ui4.collectWhenAttached
import app.ui4.observeWith
import eventbus.eventFlow
import handlers.TripShareLocationHandler
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * The trip's markers on the activity's map: the order's points as the sheet lists them, and the
 * customer's location while they share it (a trip_share_location push for this order), drawn by
 * the map screen from MapViewModel.markers.
 */
class MapTripViewImpl(private val fragment: TripFragment) {

    @Suppress("UNCHECKED_CAST")
    fun setupMap() {
        val owner = fragment.viewLifecycleOwner
        val mapTripViewModel = fragment.viewModels<MapTripViewModel>() as ViewModelLazy<MapTripViewModel>
        val mapTrip = mapTripViewModel.value
        fragment.viewModel.detailViewItemList.observeWith(owner,
            TripPathCollector(mapTrip, null) as suspend CoroutineScope.(List<ViewItem>) -> Unit)
        eventFlow(TripShareLocationHandler.ACTION).collectWhenAttached(owner, OrderBundleCollector<Bundle>(fragment, mapTripViewModel))
        mapTrip.markerInfo.observe(owner, FunctionObserver(TripUiLambda(0, fragment.locationViewModel.value)))
        // The order also goes to the trip map and picks the driver's marker: the car's for a car, else the bike's.
        fragment.tripGlobalViewModel.orderDetail.observe(owner, FunctionObserver(TripMarkerCallback(mapTrip, 0, fragment.locationViewModel.value)))
        // The order's route (its encoded polylines; none for a taxi) is drawn on the map.
        mapTrip.polyline.observe(owner, FunctionObserver(TripEventLambda(0, fragment.locationViewModel.value)))
        // The customer's shared location also brings up the share-location popup.
        mapTrip.customerShowPopup.observe(owner, FunctionObserver(ShareLocationLambda.INSTANCE))
        // The driver's location goes to the trip map, which follows the driver and the point they are heading for.
        fragment.tripGlobalViewModel.location.observe(owner, FunctionObserver(TripCallback(0, mapTrip)))
        mapTrip.tracking.observe(owner, FunctionObserver(MultiEventLambda(0, fragment.locationViewModel.value)))
    }
}
