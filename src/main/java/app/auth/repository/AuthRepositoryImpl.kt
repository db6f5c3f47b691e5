/*
 * Wraps AuthApi calls for requesting and confirming OTP codes, listing SMS providers and fetching
 * supported countries, and returns the data field of each response. Whenever that data is null,
 * the method throws IllegalStateException with an empty message instead of returning null.
 * Supported countries are cached in the public countries field, so only the first successful fetch
 * reaches the network unless a caller resets the field.
 */
package app.auth.repository

import net.zallerel.driver.base.api.auth.AuthApi
import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OauthToken
import net.zallerel.driver.base.entity.OtpData

class AuthRepositoryImpl(
    private val authApi: AuthApi
) : AuthDataSource {

    // Filled after the first successful fetch of supported countries.
    var countries: List<CountryData>? = null

    /**
     * Uses the caller's appId as the audience and sends a country code, whereas confirmOtp below
     * fixes the audience to driver_app and sends a device id instead.
     */
    suspend fun confirmUserOtp(
        appId: String,
        phone: String,
        otp: String,
        countryCode: String
    ): OauthToken {
        val request = ConfirmOtpRequest(
            phone = phone,
            otp = otp,
            countryCode = countryCode
        )
        return authApi.confirmUserOtp(
            aud = appId,
            platform = "android",
            request = request
        ).data
            ?: throw IllegalStateException("")
    }

    override suspend fun confirmOtp(
        phone: String,
        otp: String,
        deviceId: String,
    ): OauthToken {
        val request = ConfirmOtpRequest(
            phone = phone,
            otp = otp,
            deviceId = deviceId
        )
        return authApi.confirmOtp(
            aud = "driver_app",
            platform = "android",
            request = request
        ).data
            ?: throw IllegalStateException("")
    }

    override suspend fun getProviderSms(countryCode: String) =
        authApi.getListProviderSms(countryCode = countryCode).data
            ?: throw IllegalStateException("")

    override suspend fun authenticate() {
        authApi.logout()
    }

    override suspend fun requestOtp(
        appId: String,
        phone: String,
        provider: String
    ): OtpData {
        val otpRequest = OtpRequest(
            phone = phone,
            provider = provider
        )
        return authApi.requestOtp(
            aud = appId,
            platform = "android",
            request = otpRequest
        ).data
            ?: throw IllegalStateException("")
    }

    override suspend fun fetchSupportCountries(): List<CountryData> {
        // Only null triggers a request, so a cached empty list is returned as it is.
        countries?.let { return it }
        val response = authApi.getSupportCountries()
        val countries = response.data ?: throw IllegalStateException("")
        // The cache is set only after the data proved non-null, so a failed fetch throws first,
        // leaves the cache null, and the next call retries.
        this.countries = countries
        return countries
    }

}
