/*
 * Swaps in a new charging-history list inside an automatic transition, then suspends until the
 * recycler draws.
 */
package app.history

import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingFragment
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.ui4.awaitDraw
import app.ui4.beginAutoTransition

suspend fun HistoryEVChargingFragment.loadHistoryCharging(
    value: List<ViewItem>
) {
    // A null binding means there is no view to update, so the call does nothing.
    val binding = this.binding ?: return
    val container = binding.root
    val recycler = binding.recycler
    // The transition starts before submitList, so the list change is animated.
    container.beginAutoTransition(recycler)
    adapter?.submitList(value)
    recycler.awaitDraw(350)
}
