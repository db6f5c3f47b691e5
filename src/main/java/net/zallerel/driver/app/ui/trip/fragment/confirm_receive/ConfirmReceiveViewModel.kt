/*
 * Builds the display state for confirming a stop on an order: a header title, a payment method
 * label, a list of view items and a confirm button. Each value is derived from orderDetail and the
 * textMap strings. The item list and the button also read photoPaths, and the button reads
 * buttonState as well. Each derivation returns without setting anything while orderDetail or
 * textMap is null, so orderDetail must be set before anything is shown.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_receive

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import net.zallerel.driver.app.ui.adapters.ListViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.CameraViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.adapter.WarningViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.app.R
import app.ui4.getDimen8
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import ui.nullIfBlank
import app.ui4.setIfNotEqual
import app.ui4.setWhenActive
import app.base.viewmodel.BaseViewModel

class ConfirmReceiveViewModel : BaseViewModel() {

    /**
     * Order whose current path and payment data drive every derived value below.
     */
    val orderDetail = MutableLiveData<OrderDetail>()

    val titleInfo = mergeLiveData(orderDetail, textMap) {
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        // ROUND_TRIP shares the drop-off header, and any other or missing type gives null, which
        // becomes an empty title.
        val s = when (orderDetail.currentPath?.type) {
            Path.Type.PICK_UP -> textMap["confirmexpress_pickup_header"]
            Path.Type.DROP_OFF, Path.Type.ROUND_TRIP -> textMap["confirmexpress_dropoff_header"]
            Path.Type.RETURN -> textMap["confirmexpress_return_header"]
            else -> null
        }
        setIfNotEqual(s ?: "")
    }

    data class PaymentInfo(
        val title: String,
        val paymentMethod: String
    )

    val paymentInfo = mergeLiveData(orderDetail, textMap) {
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        /**
         * Known methods map to text keys, while any other value falls back to paymentMethodStr; a
         * null result becomes an empty string.
         */
        val method = when (orderDetail.paymentMethod) {
            OrderDetail.PaymentMethod.VN_PAY_POS -> textMap["acceptorder_atmcard_label"]
            OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> textMap["acceptorder_bizcard_label"]
            OrderDetail.PaymentMethod.QR -> textMap["acceptorder_vietqr_label"]
            OrderDetail.PaymentMethod.CASH -> textMap["acceptorder_cash_label"]
            OrderDetail.PaymentMethod.CARD -> textMap["acceptorder_cashless_label"]
            else -> orderDetail.paymentMethodStr
        }
        setIfNotEqual(
            PaymentInfo(
                title = textMap["billing_paymentmethod_title"] ?: "",
                paymentMethod = method ?: ""
            )
        )
    }

    /**
     * Three photo slots where a blank string means no photo yet; the list and button filter out
     * blanks instead of reading slot positions.
     */
    val photoPaths = MutableLiveData(arrayListOf("", "", ""))

    val viewItemList = mergeLiveData(photoPaths, orderDetail, textMap) {
        val photoPaths = photoPaths.value ?: return@mergeLiveData
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        val items = mutableListOf<Any>()
        // The partner id row comes first and only appears when that id is not blank.
        if (orderDetail.partnerTripId.isNotBlank()) {
            items += KeyValueViewItem(
                key = textMap["partner_express_order_id"] ?: "",
                value = orderDetail.partnerTripId,
                valueBg = R.drawable.bg_corners_radius_solid_color_warning_variant
            )
        }
        //<editor-fold desc="capture photo">
        items += TitleViewItem(
            title = textMap["confirmexpress_capturephoto_title"] ?: ""
        )
        run {
            // One empty slot is appended while fewer than three photos exist, giving a capture
            // button. For example, ["a", "", ""] becomes ["a", ""], which shows a recapture item
            // for "a" and one capture item; three filled paths add no empty slot.
            val paths = photoPaths.filter { it.isNotBlank() }.toMutableList()
            if (paths.size < 3) {
                paths += ""
            }
            items += ListViewItem(
                list = paths.mapIndexed { i, path ->
                    val textKey = if (path.isBlank()) "confirmexpress_capture_btn" else "confirmexpress_recapture_btn"
                    // id is the index within the filtered list, so a photo held only in the third
                    // slot of photoPaths gets id "0".
                    CameraViewItem(
                        id = "$i",
                        text = textMap[textKey] ?: "",
                        icon = R.drawable.ic_camera_color_surface_variant_24dp,
                        image = path,
                    )
                },
                paddingStart = getDimen8(),
                paddingEnd = getDimen8(),
                paddingVertical = getDimen8(),
            )
        }
        //</editor-fold>
        /*<editor-fold desc="billing">*/
        val featureFlag = orderDetail.currentPath?.isPaymentCheckPoint == true && orderDetail.paymentMethod == OrderDetail.PaymentMethod.CASH
        // Every billing row needs a cash payment at a path marked as a payment checkpoint; the fee
        // and discount values default to empty strings when fee data is null.
        if (featureFlag) {
            items += TitleViewItem(
                title = textMap["billing_header"] ?: ""
            )
        }
        if (featureFlag) {
            items += KeyValueViewItem(
                key = textMap["confirmexpress_totalfee_text"] ?: "",
                value = orderDetail.fee?.totalFeeDisplay ?: "",
                valueStyle = R.style.Text_Body_Medium
            )
        }
        if (featureFlag) {
            items += KeyValueViewItem(
                key = textMap["routedetail_discount_text"] ?: "",
                value = orderDetail.fee?.feeBreakdown?.discountDisplay ?: "",
                valueStyle = R.style.Text_Body_Medium
            )
        }
        if (featureFlag) {
            // Unlike the two rows above, the total pay row is added only when nullIfBlank returns
            // a non-null value.
            orderDetail.fee?.totalPayDisplay?.nullIfBlank?.also { totalPayDisplay ->
                items += KeyValueViewItem(
                    key = textMap["routedetail_totalpay_text"] ?: "",
                    value = totalPayDisplay,
                    valueStyle = R.style.Text_Body_Medium
                )
            }
        }
        //</editor-fold>
        //<editor-fold desc="buyout, collectcod">
        if (orderDetail.currentPath?.addon?.run { payCod != null || collectCod != null } == true) {
            // The heading needs only a non-null payCod or collectCod, while each row below also
            // needs its value to be non-blank.
            items += TitleViewItem(
                title = textMap["confirmexpress_moneyoperation_title"] ?: ""
            )
        }
        orderDetail.currentPath?.addon?.takeUnless { it.payCod.isNullOrBlank() }?.payCodDisplay?.also { payCodDisplay ->
            items += KeyValueViewItem(
                key = textMap["routedetail_buyout_text"] ?: "",
                value = payCodDisplay,
                valueStyle = R.style.Text_Body_Medium
            )
        }
        orderDetail.currentPath?.addon?.takeUnless { it.collectCod.isNullOrBlank() }?.collectCodDisplay?.also { collectCodDisplay ->
            items += KeyValueViewItem(
                key = textMap["routedetail_collectcod_text"] ?: "",
                value = collectCodDisplay,
                valueStyle = R.style.Text_Body_Medium
            )
        }
        // At a pick-up whose addon has a null payCod, or that has no addon at all, a warning item
        // closes the list.
        if (orderDetail.currentPath?.type == Path.Type.PICK_UP && orderDetail.currentPath?.addon?.payCod == null) {
            items += WarningViewItem(
                icon = R.drawable.ic_warning_warning_24dp,
                title = textMap["routedetail_nobuyout_text"] ?: "",
            )
        }
        //</editor-fold>
        setWhenActive(items)
    }

    /**
     * Holds the state of the confirm request; only Resource.Loading is read here, and it sets
     * isLoading.
     */
    @JvmField
    val buttonState = MutableLiveData<Resource<*>>()

    data class ButtonInfo(
        val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean,
    )

    /**
     * Besides the sources the other values use, this one also reads buttonState.
     */
    val buttonInfo = mergeLiveDataVariant(photoPaths, orderDetail, buttonState, textMap) {
        // Paths are computed before the null checks, so a null photoPaths gives null here rather
        // than an early return.
        val paths = photoPaths.value?.filter { it.isNotBlank() }
        val loading = buttonState.value is Resource.Loading
        val orderDetail = orderDetail.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        // The button is enabled once at least one slot holds a non-blank path, and a loading state
        // does not change this flag.
        val enabled = !paths.isNullOrEmpty()
        // ROUND_TRIP is not listed here, so it gets the generic confirm label, while titleInfo
        // uses the drop-off header for it.
        val text = when (orderDetail.currentPath?.type) {
            Path.Type.PICK_UP -> textMap["confirmexpress_pickup_header"]
            Path.Type.DROP_OFF -> textMap["confirmexpress_dropoff_header"]
            Path.Type.RETURN -> textMap["confirmexpress_return_header"]
            else -> textMap["confirmexpress_confirm_btn"]
        }
        setWhenActive(
            ButtonInfo(
                text = text ?: "",
                isEnable = enabled,
                isLoading = loading,
            )
        )
    }

}
