/*
 * Builds the texts for an order-ID confirmation popup by combining the base view model's text map
 * with an order ID that callers post into orderId.
 */
package net.zallerel.driver.app.ui.trip.fragment.business_delivery_service

import androidx.lifecycle.MediatorLiveData
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import extensions.nullIfBlank
import app.prefs2.AppPreferences
import app.base.viewmodel.BaseViewModel

class ConfirmDeliveryViewModel(
    authSharedPrefs: AppPreferences
) : BaseViewModel() {

    /**
     * Every field defaults to an empty string, so a missing text shows as blank rather than null.
     */
    data class ScreenInfo(
        val title: String = "",
        val oderID: String = "",
        val des: String = "",
        val btnLeft: String = "",
        val btnRight: String = "",
    )

    init {
        launchLiveData {
            // When nullIfBlank yields null, the block returns without assigning a value.
            value = authSharedPrefs.hotline.nullIfBlank() ?: return@launchLiveData
        }
    }

    val orderId = MediatorLiveData<String>()
    /**
     * Each source's null case returns early, so no ScreenInfo is emitted until both textMap and
     * orderId hold values.
     */
    val screenInfo = mergeLiveData(textMap, orderId) {
        val text = textMap.value ?: return@mergeLiveData
        val orderId = orderId.value ?: return@mergeLiveData
        // A key absent from the text map falls back to an empty string for that field.
        value = ScreenInfo(
            title = text["partner_express_order_id"] ?: "",
            oderID = orderId,
            des = text["partner_express_orderid_popup_message"] ?: "",
            btnLeft = text["partner_express_orderid_popup_cannot_receive_btn"] ?: "",
            btnRight = text["partner_express_orderid_popup_next_btn"] ?: ""
        )
    }
}
