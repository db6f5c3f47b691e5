/*
 * Holds the data for one order header row, which OrderHeaderAdapter.bind reads. viewItemList feeds
 * the row's nested option list.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderHeaderViewItem(
    val orderTypeImage: String,
    val orderTypeText: String,
    val payTypeText: String,
    val totalIncomeText: String,
    val totalIncomeValueText: String,
    val totalIncomeValueTextStyle: Int,
    val codText: String,
    val codValueText: String,
    val showCod: Boolean,
    val viewItemList: List<ViewItem>, // option items
    val surgeMultiplier: Double,
) : ViewItem {

    /**
     * Each read returns an empty list, so no field pairs are offered for comparison.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
