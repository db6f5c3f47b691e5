/*
 * Row model for a trip action, holding only its support text; both ViewItem comparison lists are
 * empty.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class ActionTripViewItem(
    val supportText: String,
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()

    override fun areItemsTheSame(): List<Any> = emptyList()
}
