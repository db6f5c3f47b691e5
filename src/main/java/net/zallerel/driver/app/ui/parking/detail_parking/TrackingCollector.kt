/*
 * Forwards each TrackingInfo to the fragment's map view model as route points, first suspending on
 * awaitFirst of trackingFlow so that no points are pushed before that returns.
 */
package net.zallerel.driver.app.ui.parking.detail_parking

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.support.awaitFirst

class TrackingCollector(
        private val trackingFlow: MutableStateFlow<*>,
        private val fragment: DetailParkingFragment
) : FlowCollector<DetailParkingViewModel.TrackingInfo> {
    override suspend fun emit(value: DetailParkingViewModel.TrackingInfo) {
        trackingFlow.asStateFlow().awaitFirst()
        fragment.mapViewModel.updateLatLngs(*value.latLng.toTypedArray())
    }
}
