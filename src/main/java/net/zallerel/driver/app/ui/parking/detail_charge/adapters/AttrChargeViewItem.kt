/*
 * Holds one charge attribute row. Two items count as the same when the string forms of their names
 * match, and contentsCompare adds no fields.
 */
package net.zallerel.driver.app.ui.parking.detail_charge.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

internal data class AttrChargeViewItem(
    val name: CharSequence,
    val slot: String,
    val slotFull: Boolean,
    val slotCaption: String,
) : ViewItem {

    override fun areItemsTheSame(): List<Any?> =
        listOf(name.toString())

    override val contentsCompare: List<Pair<Any, String>> get() =
        emptyList()
}
