/*
 * Carries one add-on's title and image for the adapter; the title alone is given as its identity,
 * and it lists no content fields.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.add_on.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class AddonViewItemV2(
    val text: String,
    val image: Any
) : ViewItem {
    override fun areItemsTheSame(): List<Any?> {
        return listOf(text)
    }

    override val contentsCompare: List<Pair<Any?, String>> get() {
        return emptyList()
    }
}
