/*
 * Keeps the zone view model's regions in step with the parking map state. Each non-null state sets
 * the regions to its locations, or to an empty list when there are none, and only when the value
 * changes.
 */
package velbelia

import androidx.lifecycle.asFlow
import app.ui4.setIfNotEqual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment

class HomeParkingObserveJob(private val fragment: HomeParkingFragment) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = fragment.parkingViewModel.mapState.asFlow()
        flow.collectLatest {
            it ?: return@collectLatest

            if(it.listLocation.isNotEmpty()) {
                fragment.zoneViewModel.regions.setIfNotEqual(it.listLocation)
            }
            else {
                fragment.zoneViewModel.regions.setIfNotEqual(arrayListOf())
            }
        }
    }
}
