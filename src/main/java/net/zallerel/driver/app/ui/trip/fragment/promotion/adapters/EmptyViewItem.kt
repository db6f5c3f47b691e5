/*
 * Carries the message for the empty promotion row; it reports no content fields to compare and
 * keeps the inherited identity and list checks.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class EmptyViewItem(
    val text: String,
) : ViewItem {
    override fun areItemsTheSame(): List<Any?> {
        return super.areItemsTheSame()
    }

    override val contentsCompare: List<Pair<Any, String>?>? get() {
        return emptyList()
    }

    override val listCompare get() = super.listCompare
}
