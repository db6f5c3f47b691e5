/*
 * Builds the QR payment screen state from text resources and the order transaction through chained
 * merged LiveData. screenInfo waits for both a successful order and the text map, then rebuilds
 * ScreenInfo once per second until expiry. qrCodeInfo narrows each ScreenInfo to the QR text and
 * refresh flag, which QrCodeEmitter turns into an image. Values are published through
 * setIfNotEqual.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.qr

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.zallerel.driver.base.entity.OrderTransaction
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.trip.items.boldFirstMatch
import app.ui4.JsonHelpers
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.base.viewmodel.BaseViewModel
import kotlin.coroutines.coroutineContext

class QrPaymentViewModel : BaseViewModel() {

    val titleInfo = mergeLiveData(this, textMap) {
        textMap.value?.let {
            value = it["paymentmethod_detail_header"] ?: ""
        }
    }

    val orderState: MediatorLiveData<Resource<OrderTransaction?>> = MediatorLiveData()

    val screenInfo = mergeLiveData(this, orderState, textMap) {
        val orderTransaction = orderState.value
            ?.asSuccess()?.data ?: return@mergeLiveData
        val dataMap = textMap.value ?: return@mergeLiveData

        // expiredAt is read as seconds and scaled to milliseconds, so "120" becomes 120000. A
        // missing or non-numeric value gives 0, the loop never runs and nothing is set.
        val longtime = JsonHelpers.longOrDefault(0, orderTransaction.expiredAt?.toLongOrNull()) * 1000L
        var endDate = longtime;
        // Updates the countdown once per second until the QR code expires
        while (coroutineContext.isActive && System.currentTimeMillis() < endDate) {
            endDate = longtime
            // Integer division floors the remaining time; 90500 ms left gives 90.
            val second = (endDate - System.currentTimeMillis()) / 1000
            val qrCodeDes = dataMap["paymentmethod_scanqr_des"] ?: ""
            val expiredDes = dataMap["paymentmethod_expire_des"] ?: ""
            val refreshBtn = dataMap["paymentmethod_refresh_btn"] ?: ""
            // The QR text is the whole transaction as JSON. With 999 ms left, second is 0, so the
            // countdown reads "0s" in bold and isShowRefresh turns true just before the loop ends.
            setIfNotEqual(
                ScreenInfo(
                    title = qrCodeDes,
                    qrcode = JsonHelpers.toJson2(OrderTransaction::class.java, orderTransaction),
                    countDown = expiredDes.replace("{countdown}", second.toString() + "s")
                        .boldFirstMatch("${second}s"),
                    refreshText = refreshBtn,
                    isShowRefresh = second <= 0
                )
            )
            delay(1000)
        }
    }

    /**
     * Data-class equality compares only qrcode and isShowRefresh, so the per-second countdown
     * ticks yield equal QrCodeInfo values here.
     */
    val qrCodeInfo = mergeLiveData(this, screenInfo) {
        screenInfo.value?.let {
            setIfNotEqual(
                QrCodeInfo(
                    it.qrcode, it.isShowRefresh
                )
            )
        }
    }

    data class QrCodeInfo(
        val qrcode: String = "",
        val isShowRefresh: Boolean = false
    )

    data class ScreenInfo(
        val title: String,
        val image: Any? = null,
        val qrcode: String,
        val countDown: CharSequence,
        val refreshText: String,
        val isShowRefresh: Boolean
    )
}
