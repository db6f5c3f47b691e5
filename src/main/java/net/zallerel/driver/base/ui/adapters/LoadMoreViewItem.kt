/*
 * Footer item identified by id alone, with no content comparison fields.
 */
package net.zallerel.driver.base.ui.adapters

data class LoadMoreViewItem(val id: String = ""): ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)
    override val contentsCompare: List<Pair<Any?, String>>
        get() = emptyList()
}
