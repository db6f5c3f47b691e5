/*
 * Holds one voucher row's display strings, the source voucher and a mutable selection flag. Rows
 * are matched by code, so two items with the same code count as the same row. Their contents are
 * compared only on isSelected, which is paired with the status tag the adapter looks for in its
 * payloads.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.adapters

import net.zallerel.driver.base.entity.VoucherData
import net.zallerel.driver.base.ui.adapters.ViewItem

data class PromotionViewItem(
    val code: String = "",
    val data: VoucherData.Voucher,
    val icon: String = "",
    val title: String = "",
    val description: String = "",
    val actionViewDetail: String = "",
    val expired: String? = "",
    val countVoucher: String = "",
    val isShowCountVoucher: Boolean = false,
    var isSelected: Boolean,
    val isAvailable: Boolean? = false,
    var index: Int? = null,
) : ViewItem {
    override fun areItemsTheSame(): List<Any?> = listOf(code)

    override val contentsCompare: List<Pair<Any?, String>?>? get() =
        listOf(Pair(isSelected, "PAYLOAD_STATUS"))

    override val listCompare get() = super.listCompare
}
