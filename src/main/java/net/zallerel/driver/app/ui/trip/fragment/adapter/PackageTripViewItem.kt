/*
 * Row model whose identity is only its id, with no content fields compared.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class PackageTripViewItem(
    val id: String = "",
    val image: Any,
    val title: CharSequence = "",
) : ViewItem {
    /**
     * An Int icon is stored as image, boxed into the Any field.
     */
    constructor(id: String, icon: Int, text: CharSequence) : this(id, image = icon, title = text)
    override fun areItemsTheSame() = listOf(id)

    override val contentsCompare get() = emptyList<Pair<Any, String>>()
}
