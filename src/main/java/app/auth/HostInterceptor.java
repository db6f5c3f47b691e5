package app.auth;

import app.prefs2.AppPreferences;

import text.regex.o_2;

import java.io.IOException;
import java.net.URL;

import lx.a0_2;
import lx.f0_2;
import lx.u_2;

import ol.k_2;

import qx.f_2;

import wu.c_2;

// Routes requests to the host of the configured base URL unless a request is marked with "not_change_url"
public final class HostInterceptor implements c_2 {
    /**
     * Read afresh on every call to a(), so a changed base URL applies to the next request without
     * rebuilding the interceptor.
     */
    public final AppPreferences request;

    public HostInterceptor(AppPreferences appPreferences) {
        request = appPreferences;
    }

    @Override
    public final f0_2 a(f_2 chain) throws IOException {
        // Load the configured base URL from preferences
        String baseUrlString = request.getBaseUrl();

        a0_2 baseRequest = chain.e;

        // Replace the host unless the "not_change_url" header is present or no base URL is configured
        if (baseRequest.c.f("not_change_url") == null && !o_2.H(baseUrlString)) {
            u_2.a_2 urlBuilder = baseRequest.a.f();

            // Extract host from configured base URL and set it in the URL builder
            String host = new URL(baseUrlString).getHost();
            k_2.f("getHost(...)", host);
            String hostInts = host;
            urlBuilder.c(hostInts);

            u_2 parsedUrl = urlBuilder.a();

            // Rebuild the request with the new URL
            a0_2.a_2 requestBuilder = baseRequest.b();

            u_2 urlInts = parsedUrl;
            requestBuilder.a = urlInts;

            baseRequest = requestBuilder.b();
        }

        // Remove the "not_change_url" header from the request before proceeding
        if (baseRequest.c.f("not_change_url") != null) {
            a0_2.a_2 requestBuilder = baseRequest.b();
            requestBuilder.c.g("not_change_url");

            baseRequest = requestBuilder.b();
        }

        return chain.b(baseRequest);
    }
}
