package app.parking

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.map.LocationViewModel
import app.support.awaitEmission
import kotlinx.coroutines.flow.FlowCollector
import lo.e0_2
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment

class DetailChargeRectCollector(
    private val refreshSignal: MutableLiveData<Unit>,
    private val fragment: DetailChargeFragment
) : FlowCollector<Rect> {
    override suspend fun emit(rect: Rect) {
        // Waits for the refresh signal before passing the rect on.
        e0_2(refreshSignal.asFlow()).awaitEmission()
        // emit stays suspended until the signal fires, so upstream rects wait and none is applied
        // early.
        val locationViewModel: LocationViewModel = fragment.locationViewModel
        locationViewModel.updateRect(rect)
    }
}
