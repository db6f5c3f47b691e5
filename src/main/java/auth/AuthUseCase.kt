package auth

import app.prefs2.AppPreferences
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OauthToken
import net.zallerel.driver.base.entity.OtpData
import app.auth.repository.AuthDataSource as AuthRepository

/**
 * Login against the auth service; a confirmed code's tokens are kept in [authStorage], so the
 * requests that follow run as the driver.
 */
class AuthUseCase(
    private val authStorage: AppPreferences,
    private val authRepository: AuthRepository
) : AuthDataSource {

    override suspend fun getSession(): List<CountryData> = getConfigCountry()

    override suspend fun requestOtp(phone: String, provider: String?): OtpData =
        authRepository.requestOtp("driver_app", phone, provider.orEmpty())

    override suspend fun verifyOtp(phone: String, otp: String): OauthToken {
        val token = authRepository.confirmOtp(phone, otp, authStorage.deviceId.orEmpty())
        authStorage.accessToken = token.access_token
        authStorage.refreshToken = token.refresh_token
        return token
    }

    /** The countries drivers sign up in; fetched once, then kept by the repository. */
    suspend fun getConfigCountry(): List<CountryData> = authRepository.fetchSupportCountries()

    /** Fails when the supported countries can't be loaded. */
    suspend fun verifyCountry() {
        getConfigCountry()
    }
}
