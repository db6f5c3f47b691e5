/*
 * Row model whose identity is its keyText, not id; contentsCompare is empty, so it names no fields
 * to compare.
 */
package net.zallerel.driver.app.ui.trip.fragment.adapter

import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * @param keyText used in [areItemsTheSame].
 *
 * @see getListCompare
 */
data class CashForSenderViewItem(
    val id: String = "",
    val keyText: String,
) : ViewItem {

    override fun areItemsTheSame(): List<Any> = listOf(this.keyText)

    override val contentsCompare: List<Pair<Any, String>> get() = listOf()
}
