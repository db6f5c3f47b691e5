/*
 * Immutable model for one history row. Row identity comes from id alone.
 */
package net.zallerel.driver.app.ui.wallet.fragment.history.adapters

import net.zallerel.driver.base.entity.TransactionData
import net.zallerel.driver.base.ui.adapters.ViewItem

data class TransactionHistoryViewItem(
    val id: String,
    val data: Any? = null,
    val title: String,
    val caption: String,
    val status: TransactionData.TransactionStatus,
    val statusText: String,
    val amount: String,
    val timeDate: Long,
    val isShowDivider: Boolean = false
): ViewItem {
    /**
     * Empty, so this item lists no fields for content comparison.
     */
    override val contentsCompare: List<Pair<Any, String>>
        get() = emptyList()

    /**
     * Two items count as the same row when their ids match, whatever their other fields hold.
     */
    override fun areItemsTheSame(): List<Any> {
        return listOf(id)
    }
}
