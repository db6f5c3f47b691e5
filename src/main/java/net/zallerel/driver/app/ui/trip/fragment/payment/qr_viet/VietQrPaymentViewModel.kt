/*
 * Builds the Viet QR payment screen state by combining localized texts, payment and transaction
 * resources, and a remotely configured payment note into LiveData. The note config flows from the
 * use case through PaymentNoteCollector into paymentNoteConfig, which paymentNoteConfigLive
 * narrows to one description. screenInfoLive waits until texts, payment and a successful
 * transaction are all present before building a ScreenInfo. qrCodeLive then derives the QR text
 * from that ScreenInfo for QrCodeObserver to render.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.PaymentNoteConfig
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.Payment

class VietQrPaymentViewModel(
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {
    val paymentLive = MediatorLiveData<Resource<Payment>>()
    val transactionLive = MediatorLiveData<Resource<OrderTransaction>>()

    private val paymentNoteConfig = launchLiveData {
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("payment_note"),
            PaymentNoteConfig::class.java
        ).collect(PaymentNoteCollector(this))
    }

    // Takes the note text configured for MBB QR code payments.
    private val paymentNoteConfigLive = mergeLiveData(paymentNoteConfig) {
        // When several items match, the last matching description wins. With no match, or no
        // config yet, the value is left unchanged.
        paymentNoteConfig.value?.apply {
            for (item in data) {
                if (item.serviceProvider == "MBB_QRCODE") {
                    value = item.description
                }
            }
        }
    }

    val titleInfo = mergeLiveData(textMap) {
        textMap.value?.apply {
            value = this["paymentmethod_detail_header"] ?: ""
        }
    }

    val screenInfoLive = mergeLiveDataVariant(textMap, paymentLive, transactionLive, paymentNoteConfigLive) {
        val texts = textMap.value ?: return@mergeLiveDataVariant
        val payment = paymentLive.value ?: return@mergeLiveDataVariant
        // A transaction that is not a success stops the merge. Payment only needs to be non-null,
        // so a failed payment still yields a ScreenInfo whose price value is an empty string.
        val txn = transactionLive.value?.asSuccess?.data ?: return@mergeLiveDataVariant
        val description = texts["payment_qr_scantopay"] ?: ""
        val qrCodeText = txn.paymentClient?.html ?: ""
        val imageForQr = txn.paymentClient?.imageForQr
        val transactionId = texts["payment_qr_transaction_id"] ?: ""
        val totalPrice = texts["payment_qr_totalprice"] ?: ""
        val cashToCollect = payment.asSuccess?.data?.cashToCollect ?: ""
        value = ScreenInfo(
            description,
            qrCodeText,
            imageForQr?.imageQr,
            imageForQr?.imageNationalPayment,
            imageForQr?.imageLocalBank,
            transactionId,
            txn.transactionId ?: "",
            totalPrice,
            cashToCollect,
            paymentNoteConfigLive.value as String?
        )
    }

    val qrCodeLive = mergeLiveData(screenInfoLive) {
        screenInfoLive.value?.apply {
            // A null QR text is mapped to an empty string rather than skipped.
            setIfNotEqual(QRCode(qrCode ?: ""))
        }
    }

    data class ScreenInfo(
        val des: String? = "",
        val qrCode: String? = "",
        val imageQR: String? = "",
        val icNaPayment: String? = "",
        val icLocalBank: String? = "",
        val lblTransaction: String? = "",
        val valueTransaction: String? = "",
        val lblPrice: String? = "",
        val valuePrice: String? = "",
        val paymentNoteInfo: String? = ""
    )

    data class QRCode(val qrCode: String = "")

    class PaymentNoteCollector(private val liveData: MediatorLiveData<PaymentNoteConfig>) :
        FlowCollector<Resource<PaymentNoteConfig?>> {
        override suspend fun emit(value: Resource<PaymentNoteConfig?>) {
            // Loading and error resources are ignored, so the LiveData keeps its last successful
            // config. A success carrying null data does set it to null.
            if (value is Resource.Success) {
                liveData.value = value.data
            }
        }

    }
}
