/*
 * Refreshes expired credentials for OkHttp: when a response asks for authentication, it blocks the
 * calling thread, exchanges the stored refresh token for new tokens, saves them and returns the
 * original request again with a Bearer header. Returning null tells OkHttp to give up, which
 * happens for the refresh call itself, a blank refresh token, a non-application context or an
 * empty reply.
 */
package app.auth

import android.content.Context
import app.common.AppException
import app.prefs2.AppPreferences
import app.request.NetworkUtils
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.home.HomeActivity
import net.zallerel.driver.base.api.auth.request.RefreshTokenRequest
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

internal class TokenAuthenticator(
    private val context: Context,
    private val tokenStore: AppPreferences
) : Authenticator {
    /**
     * The whole refresh runs inside runBlocking, so the thread that OkHttp hands to authenticate
     * waits until the refresh finishes.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking(EmptyCoroutineContext) {

        try {
            val url = response.request.url.toUrl().toString()
            // The refresh call itself must not trigger another refresh
            if (url.contains("auth/v1/public/token/refresh")) return@runBlocking null
            val refreshToken = tokenStore.getRefreshToken()
            if (refreshToken.isBlank()) return@runBlocking null

            // The refresh API is reached through the application object, so any other Context type
            // ends with no retry.
            val driverApplication = context as? DriverApplication ?: return@runBlocking null
            val authApi = driverApplication.authApi
            val requestBody = RefreshTokenRequest(refreshToken)
            val result = authApi.refreshToken(requestBody)
            val tokenData = result?.data ?: return@runBlocking null
            // Each token is saved only when present, so a reply that has only an access token
            // keeps the old refresh token.
            tokenData.access_token?.let { tokenStore.setAccessToken(it) }
            tokenData.refresh_token?.let { tokenStore.setRefreshToken(it) }

            val accessToken = tokenData.access_token ?: return@runBlocking null
            // header() replaces any existing Authorization value instead of adding a second one.
            return@runBlocking response.request.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()

        } catch (t: Throwable) {

            val error = NetworkUtils.unwrapError(t)
            // Any failure that unwraps to an AppException with code "401" clears all stored data
            // and opens the home screen.
            if (error is AppException && error.code == "401") {
                tokenStore.clearAll()
                HomeActivity.Starter.start(context)
            }

            return@runBlocking null
        }
    }
}
