/*
 * Carries one rider row for CustomerTripAdapter: three display strings and a navigation flag, plus
 * path and orderDetail carried with the row. Identity is id alone, and each shown field is paired
 * with a public payload key that the adapter's partial bind checks for.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.ui.adapters.ViewItem

data class CustomerTripViewItem(
    val id: String = "",
    val path: Path,
    val orderDetail: OrderDetail,
    val riderTitleText: String,
    val riderValueText: String,
    val navigationText: String,
    val isShowNavigation: Boolean,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * path and orderDetail are not listed, so a change to either alone gives no content
     * difference.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = listOf(
            riderTitleText to PAYLOAD_RIDER_TITLE_TEXT,
            riderValueText to PAYLOAD_RIDER_VALUE_TEXT,
            navigationText to PAYLOAD_NAVIGATION_TEXT,
            isShowNavigation to PAYLOAD_IS_SHOW_NAVIGATION,

        )

    /**
     * Public so that CustomerTripAdapter can match payload entries against them.
     */
    companion object {
        const val PAYLOAD_RIDER_TITLE_TEXT = "PAYLOAD_RIDER_TITLE_TEXT"
        const val PAYLOAD_RIDER_VALUE_TEXT = "PAYLOAD_RIDER_VALUE_TEXT"
        const val PAYLOAD_NAVIGATION_TEXT = "PAYLOAD_NAVIGATION_TEXT"
        const val PAYLOAD_IS_SHOW_NAVIGATION = "PAYLOAD_IS_SHOW_NAVIGATION"

    }
}
