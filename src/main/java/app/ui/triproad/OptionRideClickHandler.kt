/*
 * Handles a tap on a service option in the trip-road list. It stores the tapped item's position on
 * the fragment and logs a create_order analytics event that describes the selection. It then
 * pushes the chosen service id into the fragment's view model.
 */
package app.ui.triproad

import analytics.tracking.AnalyticsLogger
import android.view.View
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment
import net.zallerel.driver.app.ui.main.fragment.trip_road.adapters.OptionRideTripViewItem
import net.zallerel.driver.base.entity.AvailableService

internal class OptionRideClickHandler(private val fragment: TripRoadFragment) : (View, OptionRideTripViewItem) -> Unit {

    override fun invoke(view: View, viewItem: OptionRideTripViewItem) {
        // indexOf gives -1 when the item is absent from the current list, and 0 is used only when
        // the list value is null; for a list [A, B, C], tapping B stores 1.
        fragment.selectedServiceIndex = fragment.getViewModelOwner().viewItemList.value?.indexOf(viewItem) ?: 0

        // The cast requires the item data to be an AvailableService; a missing service or id
        // becomes 0.
        val serviceId = (viewItem.data as AvailableService).service?.id ?: 0
        // service_index reads the index stored above, so that assignment must run before this
        // call.
        AnalyticsLogger.logAnalytics(
            "create_order",
            *fragment.tripGlobalViewModel.value.buildAnalyticsParams(),
            Pair(first = "screen", second = "wave order"),
            Pair(first = "component", second = "service items"),
            Pair(first = "action", second = "click"),
            Pair(first = "target", second = "select service"),
            Pair(first = "select_service", second = serviceId.toString()),
            Pair(first = "service_index", second = fragment.selectedServiceIndex.toString())
        )
        fragment.getViewModelOwner().selectedServiceId.setIfNotEqual(serviceId)
    }
}
