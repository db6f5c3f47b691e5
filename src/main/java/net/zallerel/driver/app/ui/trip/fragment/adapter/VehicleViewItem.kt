/*
 * Vehicle list row whose identity is keyText alone, so keyImage plays no part in matching.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

data class VehicleViewItem(val keyText: String, val keyImage: String
) : ViewItem {
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()

    override fun areItemsTheSame() = listOf(keyText)
}
