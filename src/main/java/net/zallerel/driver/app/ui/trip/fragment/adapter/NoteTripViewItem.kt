/*
 * Holds a note row's text and show-more state; rows match by id, and only noteText changes are
 * reported, labelled with the adapter's payload string.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class NoteTripViewItem(
    val id: String = "",
    val noteText: String,
    val showMoreText: String = "",
    val showLessText: String = "",
    val showAll: Boolean = true
) : ViewItem {

    override fun areItemsTheSame() = listOf(id)

    override val contentsCompare: List<Pair<Any, String>> get() = listOf(
        noteText to "PAYLOAD_NOTE_TEXT"
    )
}
