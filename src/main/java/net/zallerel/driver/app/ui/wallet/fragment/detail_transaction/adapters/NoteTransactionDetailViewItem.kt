/*
 * Holds one note row, an id and the caption NoteTransactionHistoryAdapter shows. areItemsTheSame
 * returns only id, and contentsCompare is empty.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters

import net.zallerel.driver.base.ui.adapters.ViewItem

data class NoteTransactionDetailViewItem(
    val id: String,
    val data: Any? = null,
    val caption: String,
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
}
