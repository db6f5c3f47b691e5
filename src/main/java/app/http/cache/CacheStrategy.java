/*
 * Pairs a request with its response for caching; the nested checker uses the status code and the
 * fields read through a() to decide whether a response may be stored.
 */
package app.http.cache;

import lx.a0_2;
import lx.f0_2;

import ol.k_2;

public final class CacheStrategy {
    public final a0_2 request;
    public final f0_2 response;

    public CacheStrategy(a0_2 request, f0_2 response) {
        this.request = request;
        this.response = response;
    }

    public static final class CacheabilityChecker {

        /**
         * Codes 200, 203, 204, 300, 301, 308, 404, 405, 410, 414 and 501 go straight to the final
         * test. Codes 302 and 307 first need an Expires header, a().c other than -1, or a().e or
         * a().f true. Any other code, such as 500, returns false.
         */
        public static boolean isCacheable(a0_2 request, f0_2 response) {
            k_2.g("request", request);
            int code = response.q;
            if (code != 200 && code != 410 && code != 414 && code != 501 && code != 203 && code != 204) {
                if (code != 307) {
                    if (code == 308 || code == 404 || code == 405) {
                        return (response.a().b || request.a().b) ? false : true;
                    }
                    switch (code) {
                        case 300:
                        case 301:
                            return (response.a().b || request.a().b) ? false : true;
                        case 302:
                            break;
                        default:
                            return false;
                    }
                }
                // redirects are only cacheable with explicit freshness information
                if (f0_2.b("Expires", response) == null && response.a().c == -1 && !response.a().f && !response.a().e) {
                    return false;
                }
            }
            // The final test for every code that gets this far: the result is false if the b field
            // of a() is true on either the response or the request.
            return (response.a().b || request.a().b) ? false : true;
        }
    }
}
