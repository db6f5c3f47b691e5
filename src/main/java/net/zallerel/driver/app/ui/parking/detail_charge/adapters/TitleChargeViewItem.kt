/*
 * Holds one title row's text. Titles whose names have equal string forms count as the same item.
 */
package net.zallerel.driver.app.ui.parking.detail_charge.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

internal data class TitleChargeViewItem(
    val name: CharSequence
) : ViewItem {

    override fun areItemsTheSame(): List<Any?> =
        listOf(name.toString())

    override val contentsCompare: List<Pair<Any, String>> get() =
        emptyList()
}
