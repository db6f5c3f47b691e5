/*
 * Applies each emitted rect as padding on the fragment's map view model, but only after the
 * refresh signal holds a non-null value.
 */
package app.parking

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.map.MapViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment

class DetailChargeRectCollector(
    private val refreshSignal: MutableLiveData<Unit>,
    private val fragment: DetailChargeFragment
) : FlowCollector<Rect> {
    override suspend fun emit(rect: Rect) {
        // Waits for the refresh signal before passing the rect on.
        refreshSignal.asFlow().filterNotNull().first()
        val locationViewModel: MapViewModel = fragment.locationViewModel
        locationViewModel.setPadding(rect)
    }
}
