package base.repository.vehicle

import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.account.AccountApi
import net.zallerel.driver.base.api.account.request.CreateUserRequest
import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.vehicle.VehicleApi
import net.zallerel.driver.base.entity.Charge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleRepositoryImplTest {
    private val backend = Backend().start()
    private var token: String? = null

    @After
    fun stop() = backend.close()

    @Test
    fun connectedChargeIsListedAsCharging() = runBlocking<Unit> {
        val auth = backend.api(AuthApi::class.java)
        auth.requestOtp("driver_app", "android", OtpRequest("0901112233", "sms"))
        token = auth.confirmOtp("driver_app", "android", ConfirmOtpRequest("0901112233", backend.otps.getValue("0901112233").first)).data.access_token
        backend.api(AccountApi::class.java) { token }.createUserAccount(CreateUserRequest("Driver", "0901112233", "VN", "+84", "d@example.org"))
        val repository = VehicleRepositoryImpl(backend.api(VehicleApi::class.java) { token })

        repository.getVehicle("POST-7")

        val charges = repository.getChargeList(20, 0)
        assertEquals(listOf("CHARGING" to "POST-7"), charges.map { it.status to it.sessionId })
        assertEquals(charges, repository.getChargeListByType(Charge.Status.CHARGING, 20))
    }
}
