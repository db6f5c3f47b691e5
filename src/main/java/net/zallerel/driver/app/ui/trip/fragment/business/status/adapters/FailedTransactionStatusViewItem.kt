/*
 * Holds one failed-status row's title; equality comes from title alone, while contentsCompare is
 * always empty.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.status.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class FailedTransactionStatusViewItem(
    val title: String
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()
}
