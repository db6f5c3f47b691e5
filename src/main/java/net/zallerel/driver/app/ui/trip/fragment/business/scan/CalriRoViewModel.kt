/*
 * A scan view model for the business-card screen. It builds the guidance text from the shared text
 * map. It keeps the payment result in one private holder, which the fragment observes read-only
 * through responseEvents. The mutable holder and both use cases are exposed so that the payment
 * step can write Resource states into it.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.scan

import androidx.lifecycle.MutableLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.toLiveData
import net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel
import net.zallerel.driver.base.entity.BusinessCardInfo
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.PaymentMethodResponse
import app.order3.UpdateFeeUseCase
import app.core.queue.Resource
import usecase.GetBusinessCardInfoUseCase

class CalriRoViewModel(
    private val createPaymentUseCase: UpdateFeeUseCase,
    private val getBusinessCardInfoUseCase: GetBusinessCardInfoUseCase,
) : ScanViewModel() {

    /**
     * screenInfo never passes a title, so the title is always empty.
     */
    data class ScreenInfo(
        val title: String = "",
        val message: String
    )

    /**
     * This is recomputed whenever textMap changes, and it emits nothing while the texts are null.
     */
    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(textMap) {
        val txt = textMap.value ?: return@mergeLiveData
        setIfChangedWhenActive(
            ScreenInfo(
                message = txt["payment_business_card_guidance_message"].orEmpty()
            )
        )
    }

    /**
     * One successful scan result, made of the card checksum, payment method, order transaction and
     * card info.
     */
    data class ResponseInfo(
        val mifareChecksum: String,
        val paymentMethod: PaymentMethodResponse,
        val orderTransaction: OrderTransaction,
        val businessCardInfo: BusinessCardInfo
    )

    private val _responseLiveData = MutableLiveData<Resource<ResponseInfo>>()
    /**
     * It exposes the same data as resultLive, but only as an observable.
     */
    val responseEvents = _responseLiveData.toLiveData()

    /** The result live data and the use cases under the names the card payment (getCardInfo) uses. */
    val resultLive: MutableLiveData<Resource<ResponseInfo>> get() = _responseLiveData
    val updateFeeUseCase: UpdateFeeUseCase get() = createPaymentUseCase
    val cardInfoUseCase: GetBusinessCardInfoUseCase get() = getBusinessCardInfoUseCase
}
