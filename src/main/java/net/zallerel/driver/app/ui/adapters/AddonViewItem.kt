/*
 * Holds the data for one addon card; for diffing, an item is identified by serviceText alone and
 * has no contents to compare.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class AddonViewItem(
    val serviceImage: Any,
    val serviceText: String,
    val serviceBackground: Int? = null
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
    override fun areItemsTheSame() = listOf(serviceText)
}
