/*
 * Pairs a Place with the name and address strings that a parking row displays.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.ui.adapters.ViewItem

data class ParkingViewItem(
    val data: Place,
    val name: String,
    val address: String
) : ViewItem {
    /**
     * Rows match by place id alone, and no fields are listed for content comparison.
     */
    override fun areItemsTheSame(): List<Any> = listOf(data.placeId ?: "")
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
}
