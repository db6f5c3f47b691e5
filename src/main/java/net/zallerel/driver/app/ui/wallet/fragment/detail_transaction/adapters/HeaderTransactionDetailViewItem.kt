/*
 * Holds one header row's data: title, caption, status and the text shown for it. areItemsTheSame
 * returns only id, and contentsCompare lists nothing.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters

import net.zallerel.driver.base.entity.TransactionData
import net.zallerel.driver.base.ui.adapters.ViewItem

data class HeaderTransactionDetailViewItem(
    val id: String,
    val data: Any? = null,
    val title: String,
    val caption: String,
    val status: TransactionData.TransactionStatus,
    val statusText: String
) : ViewItem {
    override fun areItemsTheSame(): List<Any> = listOf(id)
    override val contentsCompare: List<Pair<Any, String>> get() = emptyList()
}
