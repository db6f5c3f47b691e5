/*
 * Loads the next page of charging history, but only when the list holds a load-more row and no
 * load is already running.
 */
package app.history

import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters.HistoryEVChargingItem
import net.zallerel.driver.base.ui.adapters.LoadMoreViewItem

suspend fun HistoryEVChargingViewModel.loadMoreItems() {
    val current = viewItemList.value ?: return
    if (loading || current.none { it is LoadMoreViewItem }) return

    // The offset is the number of history rows already shown; for example, 20 rows loads from
    // offset 20.
    val page = current.filterIsInstance<HistoryEVChargingItem>().size

    loading = true
    loadViewItems(offset = page)
    loading = false
}
