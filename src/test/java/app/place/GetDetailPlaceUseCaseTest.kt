/*
 * Checks that GetDetailPlaceUseCase combines the place, order and account repositories into one
 * place detail whose attribute list ends with a distance entry and a nearby-driver entry. A driver
 * is signed up directly through the auth and account APIs. Every repository's API client then gets
 * that driver's token.
 */
package app.place

import account.repository.async.AccountRepository
import app.order4.OrderRepositoryImpl
import app.place2.PlaceRepository2
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.order.OrderApi
import net.zallerel.driver.base.api.place.PlaceApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetDetailPlaceUseCaseTest {
    private val backend = Backend().start()

    @After
    fun stop() = backend.close()

    @Test
    fun placeDetailGainsRouteDistanceAndNearbyDrivers() = runBlocking<Unit> {
        val auth = backend.api(AuthApi::class.java)
        auth.requestOtp("driver_app", "android", OtpRequest("0907654321", "sms"))
        // The token from confirming the recorded OTP is passed lazily to each API client built
        // below.
        val token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0907654321", backend.otps.getValue("0907654321").first)).data.access_token
        val accountApi = backend.api(AccountApi::class.java) { token }
        // Creates the driver's account, which the AccountRepository below reads through the same
        // API and token.
        accountApi.createUserAccount(CreateUserRequest("Driver", "0907654321", "VN", "+84", "d@example.org"))
        val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
        val useCase = GetDetailPlaceUseCase(
            PlaceRepository2(backend.api(PlaceApi::class.java) { token }),
            OrderRepositoryImpl(backend.api(OrderApi::class.java) { token }),
            AccountRepository(accountApi, prefs),
        )
        // Param carries the place id "P2" and the coordinates 106.6980 and 10.7725. The returned
        // detail must keep that place id.
        val detail = useCase.execute(GetDetailPlaceUseCase.Param("P2", 106.6980, 10.7725))
        assertEquals("P2", detail.placeId)
        // Only the last two attributes are checked, by key and in order: "Distance" then "Driver
        // near". The !! fails the test if the detail has no attributes.
        assertEquals(listOf("Distance", "Driver near"), detail.placeAttributes!!.takeLast(2).map { it.key })
    }
}
