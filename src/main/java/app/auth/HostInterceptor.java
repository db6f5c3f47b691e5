package app.auth;

import app.prefs2.AppPreferences;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;


// Routes requests to the host of the configured base URL unless a request is marked with "not_change_url"
public final class HostInterceptor implements Interceptor {
    /**
     * Read afresh on every call to a(), so a changed base URL applies to the next request without
     * rebuilding the interceptor.
     */
    public final AppPreferences request;

    public HostInterceptor(AppPreferences appPreferences) {
        request = appPreferences;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Load the configured base URL from preferences
        String baseUrlString = request.getBaseUrl();

        Request baseRequest = chain.request();

        // Replace the host unless the "not_change_url" header is present or no base URL is configured
        if (baseRequest.header("not_change_url") == null && !StringsKt.isBlank(baseUrlString)) {
            HttpUrl.Builder urlBuilder = baseRequest.url().newBuilder();

            // Extract host from configured base URL and set it in the URL builder
            String host = new URL(baseUrlString).getHost();
            Intrinsics.checkNotNullExpressionValue(host, "getHost(...)");
            String hostInts = host;
            urlBuilder.host(hostInts);
            // Scheme and port come from the stored base URL too (https and 443 for the usual one).
            HttpUrl baseUrl = HttpUrl.get(baseUrlString);
            urlBuilder.scheme(baseUrl.scheme()).port(baseUrl.port());

            HttpUrl parsedUrl = urlBuilder.build();

            // Rebuild the request with the new URL
            Request.Builder requestBuilder = baseRequest.newBuilder();

            HttpUrl urlInts = parsedUrl;
            requestBuilder.url(urlInts);

            baseRequest = requestBuilder.build();
        }

        // Remove the "not_change_url" header from the request before proceeding
        if (baseRequest.header("not_change_url") != null) {
            Request.Builder requestBuilder = baseRequest.newBuilder();
            requestBuilder.removeHeader("not_change_url");

            baseRequest = requestBuilder.build();
        }

        return chain.proceed(baseRequest);
    }
}
