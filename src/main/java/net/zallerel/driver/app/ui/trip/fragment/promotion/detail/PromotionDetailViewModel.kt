/*
 * Holds the chosen voucher and the state of the apply request, and turns them, together with the
 * textMap lookup from BaseViewModel, into two display models. screenInfo is recomputed when
 * voucherState or textMap changes. buttonInfo is also recomputed when buttonState changes, and the
 * new value goes through setIfNotEqual. Neither model gets a value until both the voucher and
 * textMap are non-null.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.detail

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.orZero
import app.ui4.setIfNotEqual
import app.ui4.valueOrDefault
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.zallerel.driver.base.entity.VoucherData

class PromotionDetailViewModel : BaseViewModel() {
    // UI States
    val voucherState = MutableLiveData<VoucherData.Voucher>()
    val buttonState = MutableLiveData<Resource<*>>()

    /** The voucher and the apply state, under the names the promotion result handlers use. */
    @JvmField val voucher = voucherState
    /**
     * Both names refer to the same LiveData as buttonState, so a Resource.Loading written through
     * either one marks the button as loading.
     */
    @JvmField val updateState = buttonState
    @JvmField val detailState = buttonState

    // States
    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(voucherState, textMap) {
        // Lấy giá trị từ voucherState và textMap
        val voucher = voucherState.value ?: return@mergeLiveData
        // Returning early keeps the previous screenInfo. For example, a discountValue of 20 with
        // no unit shows as "20  %". An expiry 3.5 days away gives 3 days through integer division,
        // and a past expiry gives a negative count. A null expiry leaves the day count blank and
        // formats the date from time 0.
        val textMap = textMap.value ?: return@mergeLiveData

        // Tạo ScreenInfo nếu cả voucherState và textMap đều có giá trị
        value = ScreenInfo(
            voucher.name ?: "",
            voucher.images?.find { it.type == "BANNER" }?.url.orEmpty(),
            "${voucher.discountValue.orZero(0)}  ${voucher.discountUnit ?: "%"}",
            textMap["promotion_discount_text"] ?: "",
            "${voucher.expiryDate?.let { (it - System.currentTimeMillis()) / (24 * 60 * 60 * 1000) } ?: ""} ${textMap["promotion_dayleft_text"] ?: ""}",
            SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH).format(
                Date(valueOrDefault(0L, voucher.expiryDate))
            ),
            voucher.shortDescription.orEmpty(),
            textMap["promotion_termandcondition_title"] ?: "",
            voucher.termsApply?.let {
                // Parsing the HTML and then calling toString drops the markup and keeps only the
                // plain text.
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }?.toString().orEmpty()
        )
    }

    val buttonInfo: MutableLiveData<ButtonInfo> = mergeLiveDataVariant(buttonState, voucherState, textMap) {
        // Lấy giá trị từ voucherState và textMap
        val voucher = voucherState.value ?: return@mergeLiveDataVariant
        // An isAvailable of null counts as unavailable, which picks the no_apply_voucher text and
        // makes isSelected false.
        val textMap = textMap.value ?: return@mergeLiveDataVariant

        // Tạo ButtonInfo nếu cả voucherState và textMap đều có giá trị
        setIfNotEqual(
            ButtonInfo(
                if (voucher.isAvailable == true)
                    (textMap["promotion_usenow_btn"] ?: "")
                else
                    (textMap["no_apply_voucher"] ?: ""),
                buttonState.value is Resource.Loading,
                voucher.isAvailable == true
            )
        )
    }

    /**
     * Built by position, so reordering these fields changes which text lands in which slot. The
     * short description fills valueTerms, and the terms title fills labelTerms.
     */
    data class ScreenInfo(
        val title: String,
        val imgBanner: String,
        val valueDiscount: String,
        val desDiscount: String,
        val dayDiscount: String,
        val dateExpired: String,
        val valueTerms: String,
        val labelTerms: String,
        val desDiscounts: String
    )

    data class ButtonInfo(
        val text: String,
        val isLoading: Boolean,
        val isSelected: Boolean
    )
}
