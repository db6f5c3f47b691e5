/*
 * Holds the state of one QR page: type and qrContent are inputs, and two merged LiveData values
 * derive the description text and the QR payload from them.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2.child

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

class ChildQrOrderViewModel : BaseViewModel() {

    data class ScreenInfo(
        val message: String = ""
    )

    data class QrCodeInfo(
        val qrcode: String = ""
    )

    val type = MutableLiveData<String>()
    val qrContent = MutableLiveData<String>()

    val titleInfo = mergeLiveData(type, textMap) {
        val map = textMap.value ?: return@mergeLiveData
        /**
         * Only the exact type "RECEIPT_QR" picks the POS receipt text; any other type, or a null
         * one, picks the e-receipt text, and a missing key becomes an empty string.
         */
        val isReceipt = type.value == "RECEIPT_QR"

        val text = when {
            isReceipt -> map["orderhistorydetail_posreceipt_des"]
            else      -> map["orderhistorydetail_ereceipt_des"]
        }.orEmpty()

        value = ScreenInfo(text)
    }

    val qrCodeInfo = mergeLiveData(qrContent){
        // A null payload emits nothing; otherwise the value goes through setIfNotEqual rather than
        // a plain assignment.
        val qrContent = qrContent.value ?: return@mergeLiveData
        setIfNotEqual(
            QrCodeInfo(
                qrcode = qrContent
            )
        )
    }
}
