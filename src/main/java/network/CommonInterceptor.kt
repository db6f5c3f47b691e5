package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app client's last interceptor before the cache. Nothing in the code says what it adds, so the
 * request goes on unchanged.
 */
class CommonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
