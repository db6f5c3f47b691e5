/*
 * Shows parking markers on a map around the driver's position by feeding ParkingViewModel's marker
 * list and the device location into a shared MapViewModel. init sets up the my-location marker and
 * centres the camera once on the first position. After that, a second position stream keeps the
 * current location updated, and each new listParking value is copied into the map's markers.
 */
package net.zallerel.driver.app.ui.parking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.asFlow
import app.map.MapViewModel
import app.map.location.LocationFlowFactory
import app.display.makeActivityBarsTransparent
import app.support.awaitFirst
import app.ui.binding3.FrameContainerBaseBinding
import app.ui4.launchCollect as collectWithOwner
import app.ui4.setIfNotEqual
import androidx.lifecycle.ViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R

@AndroidEntryPoint
class ParkingActivity : Hilt_ParkingActivity<FrameContainerBaseBinding>() {

    override val layoutId: Int = R.layout.activity_parking
    private val viewModel: ParkingViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()

    override fun createViewModel(): ViewModel = viewModel

    override fun init() {
        mapViewModel.myLocationKey.value = "MY_LOCATION_PARKING"
        mapViewModel.myLocationIcon.setIfNotEqual(R.drawable.img_marker_my_location)
        mapViewModel.showMyLocation.setIfNotEqual(true)
        lifecycleScope.launch {
            // The camera moves only once here. If the first position is null, the coroutine ends
            // without moving it.
            val itemLocation = LocationFlowFactory.createPositionState().awaitFirst() ?: return@launch
            mapViewModel.currentLocation.value = itemLocation
            mapViewModel.moveToCurrentLocation()
        }
        LocationFlowFactory.createPositionState().collectWithOwner(this) {
            val currentLocation = (it ?: return@collectWithOwner)
            mapViewModel.currentLocation.value = currentLocation
        }
        viewModel.listParking.asFlow().collectWithOwner(this) {
            // toList builds a new list, so the map never holds the view model's own list instance.
            mapViewModel.markers.value = it.toTypedArray().toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        makeActivityBarsTransparent()
        super.onCreate(savedInstanceState)
    }
}
