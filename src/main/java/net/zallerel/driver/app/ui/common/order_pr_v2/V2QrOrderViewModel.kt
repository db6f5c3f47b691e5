/*
 * Derives the receipt screen's title and tab list from three sources: the bill set by the
 * fragment, a remote receipt config and a language map. Each derived value recomputes when any of
 * its sources changes, and it emits only once every source it needs has a value.
 */
package net.zallerel.driver.app.ui.common.order_pr_v2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config.usecase.CheckCountryUseCase
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.model.EReceiptConfig
import net.zallerel.driver.base.entity.OrderBill
import app.core.queue.Resource
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.ui4.JsonHelpers.toJson2 as toJson
import app.base.viewmodel.BaseViewModel

class V2QrOrderViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    val orderBill = MediatorLiveData<OrderBill>()

    /**
     * Any non-success emission, not only a final error, sets the fallback config; a later success
     * replaces it.
     */
    val eReceiptConfig = launchLiveData<EReceiptConfig> {
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("electronic_receipt_config"),
            EReceiptConfig::class.java
        ).collect {
            when (it) {
                is Resource.Success -> {
                    value = it.data
                }

                else -> {
                    // Default config when the remote config could not be loaded
                    value = EReceiptConfig("11111", false)
                }
            }
        }
    }

    val listLanguageLive: MutableLiveData<Map<String, String>> =
        launchLiveData<Map<String, String>> {
            languageAsyncUseCase.execute().collect {
                // Equal maps are not re-emitted, so downstream values do not recompute needlessly.
                setIfNotEqual(it)
            }
        }

    val titleInfo: LiveData<String> = mergeLiveData<String>(listLanguageLive) {
        val map = listLanguageLive.value ?: return@mergeLiveData
        // A missing key gives an empty title rather than no title.
        value = map["orderhistorydetail_receipt_header"] ?: ""
    }

    data class TabInfo(val type: String, val qrContent: String, val text: String)

    val tabInfo: LiveData<ArrayList<TabInfo>> = mergeLiveData<ArrayList<TabInfo>>(
        orderBill, eReceiptConfig, listLanguageLive
    ) {
        /**
         * Each guard returns without emitting until that source has a value.
         */
        val billData = orderBill.value ?: return@mergeLiveData
        val configData = eReceiptConfig.value ?: return@mergeLiveData
        val langData = listLanguageLive.value ?: return@mergeLiveData

        /**
         * The link tab is always added first and the QR tab second.
         */
        val list = ArrayList<TabInfo>()
        /**
         * The config url's {order_id} placeholder is replaced, e.g. "r/{order_id}" with orderId
         * "A1" gives "r/A1"; a null url gives empty content, and a null orderId just removes the
         * placeholder.
         */
        list.add(
            TabInfo(
                type = "RECEIPT_LINK",
                qrContent = configData.url?.replace("{order_id}", billData.orderId ?: "") ?: "",
                text = langData["orderhistorydetail_ereceipt_tab"] ?: ""
            )
        )
        /**
         * This tab's QR code carries the whole bill serialized as JSON.
         */
        list.add(
            TabInfo(
                type = "RECEIPT_QR",
                qrContent = toJson(OrderBill::class.java, billData),
                text = langData["orderhistorydetail_posreceipt_tab"] ?: ""
            )
        )
        setIfChangedWhenActive(list)
    }
}
