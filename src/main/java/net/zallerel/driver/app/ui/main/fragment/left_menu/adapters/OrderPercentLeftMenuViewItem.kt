/*
 * Holds the display strings for one statistics row, with identity taken from id alone.
 */
package net.zallerel.driver.app.ui.main.fragment.left_menu.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderPercentLeftMenuViewItem(
    val id: String = "",
    val orderReceiver: String,
    val orderReceiverPercent: String,
    val orderCancel: String,
    val orderCancelPercent: String,
    val orderCompleted: String,
    val orderCompletedPercent: String,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> =
        listOf(id)

    /**
     * Returns no value-tag pairs, unlike RateLeftMenuViewItem, so no field is offered for
     * partial-update comparison.
     */
    override val contentsCompare: List<Pair<Any, String>> get() =
        emptyList()
}
