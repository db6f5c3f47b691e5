/*
 * Holds one cancel option: rows are matched by id, and their contents are compared by isSelected,
 * tagged with the payload name the adapter checks.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class CancelTripViewItem(
    val id: String = "",
    val data: Any,
    val text: String,
    var isSelected: Boolean,
) : ViewItem {
    override fun areItemsTheSame(): MutableList<Any> = mutableListOf(id)

    override val contentsCompare: MutableList<Pair<Any, String>> get() {
        return mutableListOf(isSelected to "PAYLOAD_IS_SELECTED")
    }
}
