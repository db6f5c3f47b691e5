package network

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app client's last interceptor before the cache. Nothing in the code says what it adds, so the
 * request goes on unchanged, save where the setting [outside] reads points its host at this machine.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().let { it.newBuilder().url(outside(it.url.toString())).build() })
}

/**
 * The system property outside.url, where it is set, points the fixed outside addresses the code names (the country
 * lookup's, the chat's internet probe's) at this machine: [url], if its host is another than the property's, goes to
 * the property's scheme, host and port, its path kept. Without the property [url] stays as it is.
 */
fun outside(url: String): String {
    val to = System.getProperty("outside.url")?.toHttpUrl() ?: return url
    val from = url.toHttpUrl()
    return if (from.host == to.host) url else from.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build().toString()
}
