/*
 * Identifies a loading row by its data string and reports no contents to compare.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class LoadingItem(
    val data: String = ""
) : ViewItem {
    override fun areItemsTheSame() = listOf(data)

    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
}
