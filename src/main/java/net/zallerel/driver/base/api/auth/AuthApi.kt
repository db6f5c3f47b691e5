/*
 * Declares the Retrofit endpoints used around sign-in: sending and confirming a one-time code,
 * refreshing and ending a session, and fetching translations, supported countries and SMS
 * providers. Every call is a suspend function whose reply body is parsed into ResultResponse, so a
 * non-2xx status surfaces as a thrown exception rather than as a returned value.
 */
package net.zallerel.driver.base.api.auth

import net.zallerel.driver.base.api.auth.request.ConfirmOtpRequest
import net.zallerel.driver.base.api.auth.request.OtpRequest
import net.zallerel.driver.base.api.auth.request.RefreshTokenRequest
import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OauthToken
import net.zallerel.driver.base.entity.OtpData
import net.zallerel.driver.base.entity.ProviderSMS
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("auth/v1/public/token/refresh")
    suspend fun refreshToken(@Body request: RefreshTokenRequest): ResultResponse<OauthToken>

    @POST("auth/v1/public/logout")
    suspend fun logout(): ResultResponse<String>

    /**
     * aud and platform go in the query string, while the phone and provider go in the request
     * body.
     */
    @POST("auth/v1/public/otp/send")
    suspend fun requestOtp(
        @Query("aud") aud: String,
        @Query("platform") platform: String,
        @Body request: OtpRequest
    ): ResultResponse<OtpData>

    @POST("auth/v1/public/otp/confirm")
    suspend fun confirmOtp(
        @Query("aud") aud: String,
        @Query("platform") platform: String,
        @Body request: ConfirmOtpRequest
    ): ResultResponse<OauthToken>

    @POST("auth/v1/public/user/otp/confirm")
    suspend fun confirmUserOtp(
        @Query("aud") aud: String,
        @Query("platform") platform: String,
        @Body request: ConfirmOtpRequest
    ): ResultResponse<OauthToken>

    /**
     * The path already carries namespace=driver, so the three parameters are appended after it.
     * encoded = true sends languageCode exactly as given, so the caller must pass it already
     * URL-encoded.
     */
    @GET("translation/v1/public/list-translations/operation?namespace=driver")
    suspend fun getLanguage(
        @Query("language_code", encoded = true) languageCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ResultResponse<Map<String, String>>

    @GET("geofence/v1/public/country")
    suspend fun getSupportCountries(): ResultResponse<List<CountryData>>

    @GET("notification-template/v1/public/sms/provider-detail")
    suspend fun getListProviderSms(@Query("country_code") countryCode: String): ResultResponse<List<ProviderSMS>>
}
