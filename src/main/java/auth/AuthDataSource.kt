package auth

import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OauthToken
import net.zallerel.driver.base.entity.OtpData

/**
 * The login steps the home screens run: the countries a driver can sign up in, an OTP sent to a
 * phone, and that code confirmed into the driver's session.
 */
interface AuthDataSource {
    suspend fun getSession(): List<CountryData>

    suspend fun requestOtp(phone: String, provider: String?): OtpData

    suspend fun verifyOtp(phone: String, otp: String): OauthToken
}
