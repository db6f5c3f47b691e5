/*
 * Calls the auth Retrofit interface, built by backend.api, against a local fake backend. The test
 * checks an OTP login: a wrong code is refused with status 400, while the code the backend
 * recorded for the phone returns a token for a registered driver.
 */
package net.zallerel.driver.base.api.auth

import kotlinx.coroutines.runBlocking
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.api
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import retrofit2.HttpException

class AuthApiTest {
    private val backend = Backend().start()
    private val api = backend.api(AuthApi::class.java)

    @After
    fun stop() = backend.close()

    @Test
    fun loginByOtp() = runBlocking<Unit> {
        api.requestOtp("driver_app", "android", OtpRequest("0901234567", "sms"))
        // "000000" is expected to differ from the generated code. runCatching keeps the failure so
        // its HTTP status can be checked.
        val wrong = runCatching { api.confirmOtp("driver_app", "android", ConfirmOtpRequest("0901234567", "000000")) }
        assertEquals(400, (wrong.exceptionOrNull() as HttpException).code())
        // The first part of the backend's entry for this phone is the code it issued with the
        // request above.
        val code = backend.otps.getValue("0901234567").first
        // Confirming with the issued code must return data whose access token is not blank.
        val token = api.confirmOtp("driver_app", "android", ConfirmOtpRequest("0901234567", code)).data
        assertFalse(token.access_token.isNullOrBlank())
        assertEquals("REGISTERED", token.status)
    }
}
