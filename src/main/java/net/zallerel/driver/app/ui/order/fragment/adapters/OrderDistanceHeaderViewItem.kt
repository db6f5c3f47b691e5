/*
 * Carries a header row's detail text and background drawable resource id; it contributes no
 * content pairs.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderDistanceHeaderViewItem(
    val detail: String,
    val backgroundImage: Int,
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
