/*
 * Holds tab row data: a key, a visible title and a mutable selected flag, with identity ignoring
 * the flag so toggling it keeps the same row.
 */
package net.zallerel.driver.app.ui.parking.home.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class TabViewItem(
    val data: String,
    val text: String,
    var isSelected : Boolean
) : ViewItem
{
    override fun areItemsTheSame(): List<Any> = listOf(data, text)
    override val contentsCompare: List<Pair<Any, String>> get() = listOf(Pair(isSelected, IS_SELECTED))

    companion object {
        const val IS_SELECTED = "IS_SELECTED"
    }
}
