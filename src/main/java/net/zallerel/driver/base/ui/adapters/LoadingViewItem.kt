/*
 * Placeholder item identified by its layout id, with no content fields.
 */
package net.zallerel.driver.base.ui.adapters

data class LoadingViewItem(val data: Int): ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(data)
    override val contentsCompare: List<Pair<Any?, String>>
        get() = emptyList()
}
