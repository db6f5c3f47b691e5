/*
 * Holds the data for one info row. areItemsTheSame returns only the id, and contentsCompare
 * supplies no fields.
 */
package net.zallerel.driver.app.ui.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

@Suppress("KDocMissingDocumentation")
data class InfoViewItem(
    val id: String = "",
    val image: Any?,
    val info: String,
    val infoStyle: Int? = null,
    val background: Int? = null
) : ViewItem {

    override val contentsCompare: List<Pair<Any, String>> get() {
        return emptyList()
    }

    override fun areItemsTheSame(): List<Any> = listOf(id)
}
