/*
 * Header model keyed by titleText, with six optional frame strings; titleText is also paired with
 * PAYLOAD_TITLE_TEXT, the key RideRoadHeaderAdapter checks for a title-only refresh.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class RideRoadHeaderViewItem(
    val titleText: String,
    val distanceTitle: String? = null,
    val distanceValue: String? = null,
    val priceTitle: String? = null,
    val priceValue: String? = null,
    val durationTitle: String? = null,
    val durationValue: String? = null,
) : ViewItem {
    override fun areItemsTheSame() = listOf(titleText)

    override val contentsCompare get() =
        listOf(titleText to "PAYLOAD_TITLE_TEXT")
}
