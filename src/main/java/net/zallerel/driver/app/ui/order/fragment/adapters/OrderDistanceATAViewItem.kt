/*
 * Holds a title template and the timer text put into it; it contributes no content pairs.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderDistanceATAViewItem(
    val title: String,
    val timer: String
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
