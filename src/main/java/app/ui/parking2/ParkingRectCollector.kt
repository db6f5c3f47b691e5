/*
 * Applies each emitted Rect as map padding, but only after FlowAwait.await on the read-only view
 * of the given state flow returns, so each padding update waits on that state.
 */
package app.ui.parking2

import android.graphics.Rect
import app.support.FlowAwait
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment

class ParkingRectCollector(
    private val stateFlow: MutableStateFlow<*>,
    private val fragment: DetailParkingFragment
) : FlowCollector<Rect> {

    override suspend fun emit(rect: Rect) {
        FlowAwait.await(stateFlow.asStateFlow())

        fragment.mapViewModel.setPadding(rect)
    }
}
