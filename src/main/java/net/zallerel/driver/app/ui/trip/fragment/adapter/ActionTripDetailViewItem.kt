/*
 * Row model for a trip detail action, holding its text and icon flag; both ViewItem comparison
 * lists are empty.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class ActionTripDetailViewItem(
    val id: String = "",
    val text: String,
    val isVisibleIcon: Boolean,
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()

    override fun areItemsTheSame(): List<Any> = emptyList()
}
