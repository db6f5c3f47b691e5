/*
 * Derives the QR screen's state from two sources, each wrapped with mergeLiveData. The inherited
 * text map gives ScreenInfo, and the bill set by the fragment gives QrCodeInfo.
 */
package net.zallerel.driver.app.ui.common.order_qr

import androidx.lifecycle.MutableLiveData
import app.ui4.JsonHelpers
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderBill
import app.base.viewmodel.BaseViewModel

class QrOrderViewModel : BaseViewModel() {

    data class ScreenInfo(
        val title: String = "",
        val message: String = "",
    )

    data class QrCodeInfo(
        val qrcode: String = "",
    )

    val billLiveData: MutableLiveData<OrderBill> = MutableLiveData()

    val titleInfo: MutableLiveData<ScreenInfo> = mergeLiveData(textMap) {
        /**
         * With no map, no value is set; missing keys become empty strings.
         */
        val map = textMap.value ?: return@mergeLiveData
        val title = map["orderhistorydetail_receipt_header"] ?: ""
        val message = map["orderhistorydetail_receipt_des"] ?: ""
        value = ScreenInfo(title = title, message = message)
    }

    val qrCodeInfo: MutableLiveData<QrCodeInfo> = mergeLiveData(billLiveData) {
        // Until a bill is set, no QR payload is produced.
        val bill = billLiveData.value ?: return@mergeLiveData
        // The QR payload is the whole bill, serialized to JSON by JsonHelpers.toJson2.
        val qrCodeInfo = QrCodeInfo(qrcode = JsonHelpers.toJson2(OrderBill::class.java, bill))
        setIfNotEqual(qrCodeInfo)
    }
}
