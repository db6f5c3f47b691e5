/*
 * Tests how requests are rewritten and how errors are mapped. call() puts HostInterceptor and then
 * AppHeaderInterceptor in front of a last interceptor that records the outgoing request and
 * answers 200 with "{}", so nothing reaches a network. Each test stores the base URL or token in
 * the preferences before calling, and the interceptors read those values. The error tests build
 * retrofit HttpExceptions with a chosen 400 body and check what NetworkUtils.unwrapError turns
 * them into.
 */
package app.network

import app.auth.HostInterceptor
import app.common.AppException
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import app.request.NetworkUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkLayerTest {
    private val prefs = SharedPrefsAppPreferences(PrefsStore(RuntimeEnvironment.getApplication()))
    /**
     * JUnit builds a new instance for each test, so this list holds only the current test's
     * requests.
     */
    private val sent = mutableListOf<Request>()

    /** The app's interceptors in front of a terminal one that records what would go out. */
    private fun call(request: Request): Request {
        // Interceptors run in the order they are added, so the recorded request carries both
        // rewrites. The last interceptor never calls proceed, so the chain ends there.
        val client = OkHttpClient.Builder()
            .addInterceptor(HostInterceptor(prefs))
            .addInterceptor(AppHeaderInterceptor(RuntimeEnvironment.getApplication(), prefs))
            .addInterceptor(Interceptor { chain ->
                sent += chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody()).build()
            }).build()
        // Closing the response releases its body; only the recorded request matters.
        client.newCall(request).execute().close()
        return sent.last()
    }

    @Test
    fun requestGoesToStoredHostWithSessionHeaders() {
        prefs.setBaseUrl("https://stored.backend.test/")
        prefs.setAccessToken("tok")
        // Only the host changes: the path /order/v1/x and the query a=1 come through unchanged.
        val out = call(Request.Builder().url("https://placeholder.test/order/v1/x?a=1").build())
        assertEquals("https://stored.backend.test/order/v1/x?a=1", out.url.toString())
        assertEquals("Bearer tok", out.header("Authorization"))
        assertEquals("driver_app", out.header("aud"))
    }

    @Test
    fun storedBaseUrlAlsoGivesSchemeAndPort() {
        prefs.setBaseUrl("http://127.0.0.1:8080/")
        val out = call(Request.Builder().url("https://placeholder.test/auth/v1/x").build())
        assertEquals("http://127.0.0.1:8080/auth/v1/x", out.url.toString())
    }

    @Test
    fun notChangeUrlKeepsHostAndIsStripped() {
        prefs.setBaseUrl("https://stored.backend.test/")
        // With this header the request keeps its own host, country.test, and the header itself
        // must be removed before the request goes out.
        val out = call(Request.Builder().url("https://country.test/c").header("not_change_url", "1").build())
        assertEquals("country.test", out.url.host)
        assertNull(out.header("not_change_url"))
    }

    private fun httpError(body: String) =
        HttpException(retrofit2.Response.error<Any>(400, body.toResponseBody()))

    @Test
    fun errorEnvelopeBecomesAppException() {
        // A body with code E42 and message "Bad phone" becomes an AppException carrying both.
        // toErrorCode reads E42 back from it.
        val error = NetworkUtils.unwrapError(httpError("""{"code":"E42","message":"Bad phone"}""")) as AppException
        assertEquals("E42", error.code)
        assertEquals("Bad phone", error.message)
        assertEquals("E42", NetworkUtils.toErrorCode(error))
    }

    @Test
    fun unreadableErrorBodyKeepsOriginal() {
        // assertSame: for a body that is not the JSON envelope, unwrapError returns the same
        // exception object, not a copy.
        val original = httpError("<html>")
        assertSame(original, NetworkUtils.unwrapError(original))
    }
}
