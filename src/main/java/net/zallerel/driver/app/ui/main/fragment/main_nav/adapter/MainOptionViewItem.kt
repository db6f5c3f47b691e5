/*
 * Holds the data for one option row: the adapter shows text and image, areItemsTheSame gives id
 * with deepLink as identity, and contentsCompare lists nothing.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class MainOptionViewItem(
    val id: String,
    val deepLink: String,
    val image: Any,
    val text: String?,
    val title: String?,
    val hideHeader: Boolean?,
    val needToken: Boolean?
) : ViewItem {

    override fun areItemsTheSame(): List<Any?> = listOf(id, deepLink)

    override val contentsCompare: List<Pair<Any?, String>> get() = emptyList()
}
