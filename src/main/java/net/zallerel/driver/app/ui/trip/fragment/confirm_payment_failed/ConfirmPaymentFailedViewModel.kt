/*
 * Turns an order detail and a text map of strings looked up by key into one ScreenInfo for the
 * payment-failed screen. It fills in titles and texts from the map and the paid and due amounts
 * from the order's payment-failed info.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed

import androidx.lifecycle.MutableLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderDetail
import app.base.viewmodel.BaseViewModel

class ConfirmPaymentFailedViewModel : BaseViewModel() {

    data class ScreenInfo(
        val title: String,
        val message: String,
        val customerPaidTitle: String,
        val customerPaidValue: String,
        val amountDueTitle: String,
        val amountDueValue: String,
        val warning: String,
        val action: String
    )

    /**
     * Set by the dialog from the trip-wide view model.
     */
    val orderDetail = MutableLiveData<OrderDetail>()

    val screenInfo = mergeLiveData(orderDetail, textMap) {
        /**
         * Nothing is emitted until both the order detail and the text map have a value.
         */
        val detail = orderDetail.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        /**
         * Missing keys or a null paymentFailedInfo become empty strings, so every field is
         * non-null.
         */
        setIfNotEqual(ScreenInfo(
            title = textMap["billing_alertpayment_title"] ?: "",
            message = textMap["billing_alertpayment_des"] ?: "",
            customerPaidTitle = textMap["billing_alertcustomerpay_text"] ?: "",
            customerPaidValue = detail.paymentFailedInfo?.actualPaid ?: "",
            amountDueTitle = textMap["billling_alertorderpay_text"] ?: "",
            amountDueValue = detail.paymentFailedInfo?.needToPay ?: "",
            warning = textMap["billing_alertnote_des"] ?: "",
            action = textMap["billing_alertpayment_btn"] ?: ""
        ))
    }
}
