/*
 * Holds one text line; that text is the row's identity key, and contentsCompare is always empty.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class PriceServiceTripViewItemV2(
        val text: String
) : ViewItem {
    override fun areItemsTheSame() = listOf(text)

    override val contentsCompare get() = emptyList<Pair<Any, String>>()
}
