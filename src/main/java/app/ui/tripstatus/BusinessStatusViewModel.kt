/*
 * Builds the payment result screen from the result code, message, payment, order detail and
 * textMap. viewItemList turns these into a list of view items, and buttonInfo turns them into
 * button labels. Both use the same success test, a result code equal to "RESULT_CODE_SUCCESS", and
 * neither publishes anything until both the result code and textMap have values. The screen seeds
 * the result code and message through the alias properties.
 */
package app.ui.tripstatus

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.resources2.DrawableRes
import app.resources2.StyleRes
import app.ui4.getDimen1
import app.ui4.getDimen16
import extensions.mediatorLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.trip.fragment.business.status.adapters.FailedTransactionStatusViewItem
import net.zallerel.driver.app.ui.trip.fragment.business.status.adapters.HeaderTransactionStatusViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

class BusinessStatusViewModel : BaseViewModel() {
    /**
     * Button labels for the screen. On success actionClose and actionPrint are filled and
     * actionClose2 is empty; on failure only actionClose2 is filled, so an empty label marks a
     * button that is not in use.
     */
    data class ButtonInfo(
        val actionClose: String = "",
        val actionPrint: String = "",
        val actionClose2: String = ""
    )

    /**
     * Any value other than "RESULT_CODE_SUCCESS" takes the failure path in both derived values,
     * and paymentData then supplies the failure message.
     */
    val paymentResultCode = MutableLiveData<String>()
    val paymentData = MutableLiveData<String>()

    /** paymentResultCode and paymentData under the names the screen seeds them by. */
    val resultCodeLiveData: MutableLiveData<String> get() = paymentResultCode
    val messageLiveData: MutableLiveData<String> get() = paymentData
    val paymentLiveData = MutableLiveData<Payment?>()
    val orderDetailLiveData = MutableLiveData<OrderDetail?>()

    val viewItemList =
        mediatorLiveData(
            paymentResultCode,
            paymentData,
            paymentLiveData,
            orderDetailLiveData,
            textMap
        ) { liveValue ->
            val resultCode = paymentResultCode.value ?: return@mediatorLiveData
            // Returning here keeps the previous list, so nothing shows until the text map has
            // loaded. Payment and order detail may still be null, and they then yield empty
            // values.
            val languageMap = textMap.value ?: return@mediatorLiveData
            val result = mutableListOf<ViewItem>()
            result.add(
                HeaderTransactionStatusViewItem(
                    if (resultCode == "RESULT_CODE_SUCCESS") languageMap["payment_result_payment_success"].orEmpty()
                    else languageMap["payment_result_payment_success"].orEmpty(),
                    if (resultCode == "RESULT_CODE_SUCCESS") DrawableRes.img_succes else DrawableRes.img_error
                )
            )
            // On success the order id card comes right after the header, with a background rounded
            // at the top so it joins the fee card below it.
            if (resultCode == "RESULT_CODE_SUCCESS") {
                result.add(
                    KeyValueViewItem(
                        key = languageMap["payment_order_id"].orEmpty(),
                        keyFormat = StyleRes.Text_Body_Medium,
                        value = orderDetailLiveData.value?.id.orEmpty(),
                        valueFormat = StyleRes.Text_Body_Medium_Bold,
                        paddingBottom = getDimen16(),
                        paddingTop = getDimen16(),
                        paddingStart = getDimen16(),
                        paddingEnd = getDimen16(),
                        backgroundRes = DrawableRes.bg_corners_radius_top_12dp_solid_color_surface_stroke_width_1dp_color_divider
                    )
                )
            }
            if (resultCode == "RESULT_CODE_SUCCESS") {
                // The fee item is built before the divider but added after it. The success list is
                // therefore header, order id card, divider, fee card, with the fee card's
                // bottom-rounded background closing the group.
                val item: ViewItem = KeyValueViewItem(
                    key = languageMap["payment_total_fee"].orEmpty(),
                    keyFormat = StyleRes.Text_Body_Medium,
                    value = paymentLiveData.value?.cashToCollect.orEmpty(),
                    valueFormat = StyleRes.Text_Body_Medium_Bold,
                    paddingBottom = getDimen16(),
                    paddingTop = getDimen16(),
                    paddingStart = getDimen16(),
                    paddingEnd = getDimen16(),
                    backgroundRes = DrawableRes.bg_corners_radius_bottom_12dp_solid_color_surface_stroke_width_1dp_color_divider
                )
                result.add(
                    SpaceViewItem(
                        id = "SPACE",
                        height = getDimen1(),
                        background = DrawableRes.bg_solid_divider
                    )
                )
                result.add(item)
            }
            // On failure the list is only the header with the error image plus a
            // FailedTransactionStatusViewItem carrying paymentData, or empty text if paymentData
            // is unset.
            if (resultCode != "RESULT_CODE_SUCCESS") {
                result.add(FailedTransactionStatusViewItem(paymentData.value.orEmpty()))
            }
            liveValue.setIfNotEqual(result)
        }

    val buttonInfo =
        mediatorLiveData(paymentResultCode, textMap) { liveValue ->
            val resultCode = paymentResultCode.value ?: return@mediatorLiveData
            val languageMap = textMap.value ?: return@mediatorLiveData
            // Only the result code and textMap feed this value, so changes to payment or order
            // detail don't rebuild the buttons.
            val isSuccessResult = resultCode == "RESULT_CODE_SUCCESS"
            liveValue.setIfNotEqual(
                ButtonInfo(
                    actionClose = if (isSuccessResult) {
                        languageMap["payment_btn_close"].orEmpty()
                    } else "",
                    actionPrint = if (isSuccessResult) {
                        languageMap["payment_btn_print_bill"].orEmpty()
                    } else "",
                    actionClose2 = if (!isSuccessResult) {
                        languageMap["payment_btn_close"].orEmpty()
                    } else ""
                )
            )
        }
}
