/*
 * Holds a nested list row whose identity is its id and whose content is compared through its child
 * items.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class ListViewItem(
    val id: Any = "",
    val list: List<ViewItem>,
    val paddingVertical: Int = 0,
    val paddingStart: Int = 0,
    val paddingEnd: Int = 0,
    val background: Int? = null,
    val marginHorizontal: Int? = null
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)

    /**
     * Any change in a child's contentsCompare changes this single pair, which is tagged
     * PAYLOAD_LIST.
     */
    override val contentsCompare: List<Pair<Any, String>> get() =
        listOf(list.map { it.contentsCompare } to "PAYLOAD_LIST")
}
