package net.zallerel.driver.app.ui.parking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwnerKt
import androidx.lifecycle.asFlow
import app.map.MapViewModel
import app.map.location.LocationFlowFactory
import app.state.snapshot.ViewUtils
import app.support.awaitFirst
import app.ui.binding3.FrameContainerBaseBinding
import app.ui4.collectWithOwner
import app.ui4.setIfNotEqual
import com.google.android.gms.internal.measurement.i1_2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.zallerel.driver.app.R

@AndroidEntryPoint
class ParkingActivity : BindingActivity<FrameContainerBaseBinding>() {

    override val layoutId: Int = R.layout.activity_parking
    override val viewModel: ParkingViewModel by viewModels()
    private val mapViewModel: MapViewModel by viewModels()

    override fun init() {
        mapViewModel.markerTitle.value = "MY_LOCATION_PARKING"
        mapViewModel.myLocationIcon.setIfNotEqual(R.drawable.img_marker_my_location)
        mapViewModel.isMyLocationVisible.setIfNotEqual(true)
        // Uses only the first emitted position to set the map location. A null first value leaves
        // it unchanged.
        LifecycleOwnerKt.getLifecycleScope(this).launch {
            val itemLocation = LocationFlowFactory.createPositionState().awaitFirst() ?: return@launch
            mapViewModel.updateLocation(i1_2.m(itemLocation))
        }
        // Null positions are skipped, so myLocation keeps the last known value.
        LocationFlowFactory.createPositionState().collectWithOwner(this) {
            val currentLocation = (it ?: return@collectWithOwner)
            mapViewModel.myLocation.value = currentLocation
        }
        viewModel.listParking.asFlow().collectWithOwner(this) {
            // Copies into a fresh List, so markers never shares the ViewModel's list instance.
            mapViewModel.markers.value = it.toTypedArray().toList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the bars are set before the base class does its setup.
        ViewUtils.makeActivityBarsTransparent(this)
        super.onCreate(savedInstanceState)
    }
}
