/*
 * Sends the post-trip deeplinks one after another with 100 ms pauses. The e-receipt screen goes
 * first, when the receipt state asks for it. Then, unless the order is a ride without the via
 * flag, the net-income and rating screens follow. Both exits reset the stored via flag to false.
 */
package net.zallerel.driver.app.ui.trip

import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import app.deeplink4.sendDeeplinkWithParams
import kotlinx.coroutines.delay
import net.zallerel.driver.app.model.RateParam

suspend fun observeData(
    activity: TripActivity,
    orderDetail: TripGlobalViewModel.OrderDetailForRide,
    tripViewModel: TripGlobalViewModel,
) {
    val mReceivedEReceiptInfo = activity.createViewModel()._eReceiptState.value
    val order = orderDetail.orderDetail
    delay(100)
    if (mReceivedEReceiptInfo != null && mReceivedEReceiptInfo.isShow) {
        sendDeeplinkWithParams("xanhsmdriver://e_receipt", "URL" to mReceivedEReceiptInfo.url)
    }
    // Ride orders without the via flag stop here, having sent at most the e-receipt.
    if (orderDetail.isRide && order.isObvoVia.not()) {
        tripViewModel.authSharedPrefs.setObvoVia(false)
        return
    }
    delay(100)
    val income = order.netIncome ?: ""
    sendDeeplink(
        "xanhsmdriver://income",
        bundleOf("NET_INCOME" to income)
    )
    delay(100)

    val rateParam = RateParam(
        order.customer?.id,
        order.driver?.id,
        order.id,
        order.service?.serviceTypeStr,
        order.travelMode,
        order.statusStr
    )
    sendDeeplink(
        "xanhsmdriver://rate",
        bundleOf("DATA" to rateParam)
    )
    tripViewModel.authSharedPrefs.setObvoVia(false)
}
