/*
 * Walks one trip through the order API against the fake backend. An OTP login yields a token. The
 * account is created and set ONLINE, and the backend books a two-point order. The driver accepts
 * it and takes every path point through arrival to completion. Finally, the wallet must hold the
 * order's total minus its commission.
 */
package net.zallerel.driver.base.api.order

import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.backend.book
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.account.request.UpdateStatusRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.order.entities.UpdateTripStatusParamRequest
import net.zallerel.driver.base.api.wallet.WalletApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class OrderApiTest {
    private val backend = Backend().start()
    /**
     * The token stays null until the login in the test sets it. The lambda passed on the next line
     * reads this property each time it is invoked, so it sees the later value.
     */
    private var token: String? = null
    private val orders = backend.api(OrderApi::class.java) { token }

    @After
    fun stop() = backend.close()

    @Test
    fun orderAcceptedAndCompleted() = runBlocking<Unit> {
        val auth = backend.api(AuthApi::class.java)
        auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
        token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
        val account = backend.api(AccountApi::class.java) { token }
        account.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        account.updateStatusDriver(UpdateStatusRequest("ONLINE"))

        // The two points are the pickup and the destination, and the order is paid by
        // international card.
        val order = backend.book("0907654321", listOf(
            mapOf("latitude" to 10.7725, "longitude" to 106.6980, "address" to "Ben Thanh"),
            mapOf("latitude" to 10.8185, "longitude" to 106.6588, "address" to "Airport"),
        ), paymentMethod = "international_card")
        val dispatch = orders.updateDispatchStatus(UpdateDispatchRequestParam(order.id, "ACCEPTED")).data
        // A null failMessage means the backend accepted the dispatch.
        assertEquals(null, dispatch.failMessage)
        var detail = orders.getTripDetail(order.id).data
        assertEquals("ASSIGNED", detail.statusStr)
        // Each point is moved to ARRIVING, ARRIVED and COMPLETED in turn, so two points make six
        // calls. detail keeps only the last response.
        for (point in detail.path) for (status in listOf("ARRIVING", "ARRIVED", "COMPLETED")) {
            detail = orders.updateTripStatus(UpdateTripStatusParamRequest(status, point.id, order.id))
        }
        assertEquals("COMPLETED", detail.statusStr)
        val wallet = backend.api(WalletApi::class.java) { token }.getCurrentBalance(null, null, "VN").data
        // A delta of 0.0 means the balance must equal total minus commission exactly.
        assertEquals(order.total - order.commission, wallet.walletCurrencies!![0]!!.balance!!, 0.0)
    }
}
