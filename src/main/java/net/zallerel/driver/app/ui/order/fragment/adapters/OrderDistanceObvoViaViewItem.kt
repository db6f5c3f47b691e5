package net.zallerel.driver.app.ui.order.fragment.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderDistanceObvoViaViewItem(
    val mess: String
) : ViewItem {
    /**
     * Returns no field pairs for comparison, whatever mess holds.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
