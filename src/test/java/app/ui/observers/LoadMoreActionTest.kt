/*
 * Drives OrderHistoryChildViewModel directly, through its real use case, repository and API,
 * against the backend. The test signs in by OTP to get a token and books 15 completed orders for
 * that driver. It then loads the first page and checks that 10 rows show, and calls load-more. At
 * the end the shown order ids must equal all of the backend's order ids, newest first.
 */
package app.ui.observers

import app.order3.OrderFeedbackUseCase
import app.order4.OrderRepositoryImpl
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.backend.book
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.order.OrderApi
import net.zallerel.driver.base.entity.OrderDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoadMoreActionTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun loadMoreAppendsThePageAfterTheLastShownOrder() {
        var token: String? = null
        // The token lambda is read on each request, so the token assigned later inside runBlocking
        // applies to the history calls.
        val model = OrderHistoryChildViewModel(OrderFeedbackUseCase(OrderRepositoryImpl(backend.api(OrderApi::class.java) { token })))
        fun shown() = model.viewItems.value!!.filterIsInstance<OrderHistoryViewItem>().map { it.id }
        runBlocking {
            val auth = backend.api(AuthApi::class.java)
            auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
            // The OTP is taken from what the backend recorded for the phone when the code was
            // requested.
            token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
            // Fifteen orders make one full first page of 10 and a second page of 5.
            repeat(15) {
                // Each order is assigned to the signed-in driver and marked COMPLETED, the same
                // status the model is set to filter on.
                backend.book("0907654321", listOf(mapOf("latitude" to 10.77, "longitude" to 106.69, "address" to "A"), mapOf("latitude" to 10.81, "longitude" to 106.65, "address" to "B")))
                    .apply { driver = backend.drivers.getValue("0907654321"); status = "COMPLETED" }
            }
            model.status.value = OrderDetail.Status.COMPLETED
            model.textMap.value = emptyMap()
            model.loadOrderHistory(null)
            assertEquals(10, shown().size)
            model.loadMoreAction()
        }
        // Every order must now be shown: the first page plus the appended one, in the reverse of
        // the backend's order-key order.
        assertEquals(backend.orders.keys.reversed(), shown())
    }
}
