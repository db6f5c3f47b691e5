/*
 * Combines four inputs into one EReceiptInfo for the payment screen: the selection flag, the
 * order, a remote config read under the key electronic_receipt_config, and the text map. The
 * config request starts when eReceiptConfig is built. Callers feed the order and texts through
 * updateOrderDetail and updateLanguages.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt

import androidx.lifecycle.MediatorLiveData
import extensions.booleanOrDefault
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.model.EReceiptConfig
import net.zallerel.driver.base.entity.OrderDetail
import app.core.queue.Resource
import app.config.usecase.CheckCountryUseCase
import app.base.viewmodel.BaseViewModel

class EReceiptViewModel(
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {
    @JvmField
    val isSelected: MediatorLiveData<Boolean> = MediatorLiveData(false)
    val orderDetail: MediatorLiveData<OrderDetail> = MediatorLiveData()

    val eReceiptConfig: MediatorLiveData<EReceiptConfig> = this.launchLiveData {
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("electronic_receipt_config"),
            EReceiptConfig::class.java
        ).collect { res ->
            if (res is Resource.Success) {
                value = res.data
            } else {
                // Any result that is not Resource.Success gives a disabled config, so isShow stays
                // false until a success arrives.
                value = EReceiptConfig(
                    url = "11111",
                    enable = false
                )
            }
        }
    }

    val eReceiptInfo: MediatorLiveData<EReceiptInfo> = this.mergeLiveData(
        isSelected,
        orderDetail,
        eReceiptConfig,
        textMap
    ) {
        // The block returns without emitting while any of the four sources is null, for example
        // before updateOrderDetail is first called.
        val isSel = isSelected.value ?: return@mergeLiveData
        val ordDe = orderDetail.value ?: return@mergeLiveData
        val eRecConfig = eReceiptConfig.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        // The {order_id} placeholder is replaced by the order id, so "a/{order_id}" with id 42
        // gives "a/42". A null id removes the placeholder, and a null config url gives an empty
        // string. isShow needs a driver-app or admin-portal source and enable true, with a null
        // enable counted as false.
        setIfNotEqual(
            EReceiptInfo(
                url = eRecConfig.url?.replace("{order_id}", ordDe.id ?: "").orEmpty(),
                isShow = ordDe.source in listOf(
                    OrderDetail.Source.DRIVER_APP.value,
                    OrderDetail.Source.ADMIN_PORTAL.value
                ) && eRecConfig.enable.booleanOrDefault(false),
                isSelected = isSel,
                title = textMap["billing_issuereceipt_btn"].orEmpty()
            )
        )
    }

    /** Flips the e-receipt choice; an unset choice counts as not chosen. */
    fun toggleSelected() {
        isSelected.value = isSelected.value != true
    }

    fun updateOrderDetail(detail: OrderDetail) = orderDetail.setIfNotEqual(detail)

    fun updateLanguages(texts: Map<String, String>) = textMap.setIfNotEqual(texts)

    data class EReceiptInfo(
        val url: String,
        val title: String,
        val isShow: Boolean,
        val isSelected: Boolean
    )
}
