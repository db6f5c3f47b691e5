/*
 * Immutable list row for a trip header with optional time and distance title and value text,
 * matched in lists by id.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class RideTripHeaderViewItem(
    val id: String,
    val timeTitle: String? = null,
    val timeValue: String? = null,
    val distanceTitle: String? = null,
    val distanceValue: String? = null,
) : ViewItem {
    /**
     * No content pairs are returned, so none of the four text fields is offered for content
     * comparison.
     */
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()

    override fun areItemsTheSame() = listOf(id)
}
