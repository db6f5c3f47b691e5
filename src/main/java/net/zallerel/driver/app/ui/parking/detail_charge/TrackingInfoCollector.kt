/*
 * Forwards each tracking path to the fragment's location view model, but only after the trigger
 * LiveData holds a non-null value.
 */
package net.zallerel.driver.app.ui.parking.detail_charge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector

class TrackingInfoCollector(private val trigger: MutableLiveData<Unit>,
                            private val fragment: DetailChargeFragment): FlowCollector<DetailChargeViewModel.TrackingInfo> {
    override suspend fun emit(value: DetailChargeViewModel.TrackingInfo) {
        // Wait for the trigger before drawing the path
        trigger.asFlow().filterNotNull().first()
        // Spreads the points as varargs, keeping their list order.
        fragment.locationViewModel.updateLatLngs(*value.latLng.toTypedArray())
    }
}
