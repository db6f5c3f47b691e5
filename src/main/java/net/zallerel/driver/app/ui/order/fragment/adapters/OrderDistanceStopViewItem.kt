/*
 * Describes one stop row. When omitted, showDistance is false and paddingTop is 0. It contributes
 * no content pairs.
 */
package net.zallerel.driver.app.ui.order.fragment.adapters

import android.text.Spanned
import net.zallerel.driver.base.ui.adapters.ViewItem

data class OrderDistanceStopViewItem(
    val distanceText: Spanned,
    val distanceValueText: String,
    val rideConnectText: String,

    val stopImage: Int,
    val stopIndexText: String,
    val stopText: String,
    val stopDetailText: String,

    val showLine: Boolean,
    val showIndex: Boolean,
    val showDistance: Boolean = false,
    val paddingTop: Int = 0,

    val backgroundImage: Int,
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
