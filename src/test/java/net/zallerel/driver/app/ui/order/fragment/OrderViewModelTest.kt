/*
 * Tests OrderViewModel without any screen, on real repositories that call the local Backend over
 * HTTP. It gets a token through the OTP sign-in, creates the driver's account, sets the driver
 * ONLINE, books an order and fetches its trip detail. The detail goes into the model's LiveData
 * inputs. The main looper is then moved forward in step with real time until the accept button's
 * count drops below 30. Then the display report and the button are checked.
 */
package net.zallerel.driver.app.ui.order.fragment

import account.repository.async.AccountRepository
import android.os.Looper
import app.config.usecase.GetConfigAsyncUseCase
import app.core.queue.Resource
import app.order3.DispatchStatusUpdater
import app.order4.OrderRepositoryImpl
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.usecase.CoroutineAccountRepoProvider
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.app.data.api.ConfigApi
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderViewModelTest {
    private val backend = Backend().start()
    /**
     * Read by the api lambdas on every call: null until confirmOtp stores it, so calls made after
     * sign-in carry the driver's token.
     */
    private var token: String? = null

    @After
    fun stop() = backend.close()

    @Test
    fun offerIsReportedShownAndCountsDownTheDispatchWindow() {
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        // Built while token is still null; the lambda picks the token up at call time.
        val accounts = AccountRepository(backend.api(AccountApi::class.java) { token }, prefs)
        val orderApi = backend.api(OrderApi::class.java) { token }
        val detail = runBlocking {
            val auth = backend.api(AuthApi::class.java)
            auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
            // The code the backend recorded for this phone is the first part of its stored value.
            token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
            val account = backend.api(AccountApi::class.java) { token }
            account.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
            // The driver must be ONLINE for the backend to offer the booked order.
            account.updateStatusDriver(UpdateStatusRequest("ONLINE"))
            val order = backend.book("0907654321", listOf(
                mapOf("latitude" to 10.7725, "longitude" to 106.6980, "address" to "Ben Thanh"),
                mapOf("latitude" to 10.8185, "longitude" to 106.6588, "address" to "Airport"),
            ))
            orderApi.getTripDetail(order.id).data
        }
        val model = OrderViewModel(prefs, DispatchStatusUpdater(OrderRepositoryImpl(orderApi), accounts),
            CoroutineAccountRepoProvider(accounts), GetConfigAsyncUseCase(ConfigRepositoryImpl(backend.api(ConfigApi::class.java) { token }, prefs)))
        // Gives buttonAcceptInfo an active observer; with no activity in this test, nothing else
        // observes it.
        model.buttonAcceptInfo.observeForever { }
        model.textMap.value = mapOf("acceptorder_accept_btn" to "Accept")
        model.orderDetailState.value = Resource.Success(detail)
        model.orderId.value = detail.id

        // The count down ticks once a second of real time (the looper clock is moved on with it).
        for (i in 0 until 500) {
            // Each round moves the looper 100 ms, then sleeps 20 ms of real time; 500 rounds bound
            // the wait, and a timeout shows up in the asserts below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A null button counts as 30, so the loop keeps waiting until a real tick arrives.
            if ((model.buttonAcceptInfo.value?.countDown ?: 30L) < 30L) break
            Thread.sleep(20)
        }
        // The cast throws if the display report is not a Success.
        assertEquals("DISPLAYED", (model.orderDisplayState.value as Resource.Success).data.status)
        val button = model.buttonAcceptInfo.value!!
        assertEquals("Accept", button.name)
        // With ticks once a second, the loop breaks at 29; the range down to 20 allows for up to
        // ten ticks on a slow run.
        assertTrue("${button.countDown}", button.countDown in 20L..29L)
    }
}
