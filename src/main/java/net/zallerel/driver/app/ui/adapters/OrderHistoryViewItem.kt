/*
 * Holds the display-ready values of one order history row for OrderHistoryAdapter. areItemsTheSame
 * returns only the id, contentsCompare supplies no pairs, and listCompare keeps ViewItem's
 * default.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * subStatus is matched by the adapter against OrderDetail.Status value strings.
 */
data class OrderHistoryViewItem(
    val id: String,
    val data: Any? = null,
    val serviceImage: Any,
    val title: String,
    val caption: String,
    val status: OrderDetail.Status,
    val subStatus: String,
    val statusText: String,

    val endText: String,
    val pickUpText: String,
    val wayPointText: String,

    val timeDate: String,
    val waiting: CharSequence = "",
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)
    override val contentsCompare: List<Pair<Any?, String>>
        get() = emptyList()
    override val listCompare: List<*>
        get() = super.listCompare
}
