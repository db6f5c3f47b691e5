/*
 * Holds the data for one empty-state row; for diffing, an item is identified by id alone and has
 * no contents to compare.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class EmptyViewItem(
    val id: String = "",
    val image: Int,
    val text: String,
    val action: String? = null,
    val imagePaddingVertical: Int? = null
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
    override fun areItemsTheSame() = listOf(id)
}
