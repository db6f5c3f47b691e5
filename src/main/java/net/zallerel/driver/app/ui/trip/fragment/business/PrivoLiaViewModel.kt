/*
 * Supplies a title and a two-entry list of payment methods, both built from textMap inside
 * mergeLiveData. Each value stays unset while that map is null, and missing keys fall back to
 * empty strings.
 */
package net.zallerel.driver.app.ui.trip.fragment.business

import net.zallerel.driver.app.ui.trip.fragment.business.adapters.MethodViewItem
import app.resources2.DrawableRes
import app.ui4.getDimen16
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.base.viewmodel.BaseViewModel

class PrivoLiaViewModel : BaseViewModel() {
    val titleInfo = mergeLiveData(textMap) {
        // Returning early leaves the value untouched until a non-null map arrives.
        val textMap = this@PrivoLiaViewModel.textMap.value ?: return@mergeLiveData
        this.value = textMap["payment_select_payment_method"].orEmpty()
    }

    val viewItemList = mergeLiveData(textMap) {
        val textMap = this@PrivoLiaViewModel.textMap.value ?: return@mergeLiveData
        // The ids QR and POS tell the two entries apart. Both captions are empty, so MethodAdapter
        // hides the caption label for each.
        setIfChangedWhenActive(
            arrayListOf(
                MethodViewItem(
                    id = "QR",
                    data = Unit,
                    keyImage = DrawableRes.ic_qr_code_on_surface_variant_24dp,
                    keyText = textMap["payment_business_card_scan_to_pay"].orEmpty(),
                    captionText = "",
                    imagePadding = getDimen16()
                ),
                MethodViewItem(
                    id = "POS",
                    data = Unit,
                    keyImage = DrawableRes.ic_pos_on_surface_variant_24dp,
                    keyText = textMap["payment_business_card_pay_by_pos"].orEmpty(),
                    captionText = "",
                    imagePadding = getDimen16()
                )
            )
        )
    }
}
