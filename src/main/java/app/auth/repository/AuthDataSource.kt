/*
 * Declares the login calls as suspend functions. confirmOtp turns a phone, an OTP and a device id
 * into an OauthToken, and requestOtp takes a provider by name.
 */
package app.auth.repository

import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OauthToken
import net.zallerel.driver.base.entity.OtpData
import net.zallerel.driver.base.entity.ProviderSMS

interface AuthDataSource {
    suspend fun authenticate()

    suspend fun confirmOtp(phone: String, otp: String, deviceId: String): OauthToken

    suspend fun fetchSupportCountries(): List<CountryData>

    suspend fun getProviderSms(countryCode: String): List<ProviderSMS>

    suspend fun requestOtp(appId: String, phone: String, provider: String): OtpData
}
