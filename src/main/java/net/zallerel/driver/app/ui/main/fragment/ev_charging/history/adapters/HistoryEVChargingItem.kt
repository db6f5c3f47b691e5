/*
 * Holds the formatted image source, price, labels and values for one charging-history row. Both
 * comparison members return empty lists, so the item supplies no keys or content fields for
 * diffing.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class HistoryEVChargingItem(
    val image: String,
    val price: String,
    val lblStartTime: String,
    val lblEndTime: String,
    val lblWatt: String,
    val valueStartTime: String,
    val valueEndTime: String,
    val valueWatt: String
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>> get() {
        return emptyList()
    }

    override fun areItemsTheSame(): List<Any> {
        return emptyList()
    }
}
