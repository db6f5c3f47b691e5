package app.order3

import account.repository.async.AccountRepository
import app.core.queue.Resource
import app.order4.OrderRepositoryImpl
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import kotlinx.coroutines.flow.first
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
import net.zallerel.driver.base.api.order.OrderApi
import net.zallerel.driver.base.entity.OrderDetail
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AcceptOrderTest {
    private val backend = Backend().start()
    private var token: String? = null
    private val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
    private val orders = OrderRepositoryImpl(backend.api(OrderApi::class.java) { token })
    private val accounts = AccountRepository(backend.api(AccountApi::class.java) { token }, prefs)

    @After
    fun stop() = backend.close()

    private fun offeredOrder() = runBlocking {
        val auth = backend.api(AuthApi::class.java)
        auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
        token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
        backend.api(AccountApi::class.java) { token }.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        accounts.updateStatus("ONLINE")
        backend.book("0907654321", listOf(
            mapOf("latitude" to 10.7725, "longitude" to 106.6980, "address" to "Ben Thanh"),
            mapOf("latitude" to 10.8185, "longitude" to 106.6588, "address" to "Airport"),
        ))
    }

    @Test
    fun acceptedOrderBecomesOngoingAndAssigned() = runBlocking<Unit> {
        val order = offeredOrder()
        val result = DispatchStatusUpdater(orders, accounts)
            .updateDispatchStatus(DispatchStatusUpdater.DispatchStatusParam(order.id, "ACCEPTED", null, 10.77, 106.69))
        assertEquals(null, result.failMessage)
        val ongoing = orders.getOnGoingAsync().first { it is Resource.Success } as Resource.Success
        assertEquals(listOf(order.id), ongoing.data.map { it.orderId })
        assertEquals(OrderDetail.Status.ASSIGNED, OrderDetailFetcher(orders).fetchOrderDetail(OrderDetailFetcher.Param(order.id)).let { (it as OrderDetail).status })
        assertEquals("0907654321", accounts.observeUserProfile().first().let { (it as Resource.Success).data.phoneNumber })
    }
}
