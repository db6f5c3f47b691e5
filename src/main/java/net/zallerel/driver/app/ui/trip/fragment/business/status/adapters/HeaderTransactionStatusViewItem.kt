/*
 * Carries a header title plus an optional image that is passed to Coil's load; null hides the
 * icon.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class HeaderTransactionStatusViewItem(val title: String,
                                           val image: Any?) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
