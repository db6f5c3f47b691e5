/*
 * Adds a fixed set of headers to each outgoing OkHttp request, then reports any response whose
 * status is not 200 to analytics before returning it unchanged. The access token, language and
 * account are read from the shared AppPreferences on every call. Package details come from three
 * lazy values that the constructor wires to PackageInfoLoader, VersionCodeLoader and
 * VersionNameLoader. The two version loaders both read the packageInfo lazy, so the package lookup
 * is done once and its result is shared by all three.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.prefs2.AppPreferences;

import analytics.tracking.AnalyticsLogger;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import net.zallerel.driver.base.entity.Account;


import java.io.IOException;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class AppHeaderInterceptor implements Interceptor {

    public final Context context;
    public final AppPreferences session;
    /**
     * Build number as decimal text, computed on first use from the packageInfo lazy.
     */
    public final Lazy buildNumber;
    public final Lazy packageInfo;
    public final Lazy versionLabel;

    public AppHeaderInterceptor(Context context, AppPreferences session2) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        this.session = session2;
        this.context = context;
        // No loader runs here; each runs on the first getValue call inside intercept.
        this.packageInfo = LazyKt.lazy(new PackageInfoLoader(this));
        this.buildNumber = LazyKt.lazy(new VersionCodeLoader(this));
        this.versionLabel = LazyKt.lazy(new VersionNameLoader(this));
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String str;
        Object emptyUserId = "";
        // A new id is made for each request; the same value goes out as the trace-id header and,
        // on a non-200 reply, as trace_id in the analytics event, so the two can be matched.
        String traceId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(traceId, "toString(...)");
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        AppPreferences appPreferences = this.session;
        String accessToken = appPreferences.getAccessToken();
        String language = appPreferences.getLanguage();
        Object accountId;
        // An exception while reading the account becomes a Result failure value instead of
        // aborting the request; a null account or null user id is already mapped to an empty
        // string here.
        try {
            Account account = appPreferences.getAccount();
            if (account != null) {
                accountId = account.getUserId();
            } else {
                accountId = null;
            }
            if (accountId == null) {
                accountId = "";
            }
        } catch (Throwable th) {
            accountId = ResultKt.createFailure(th);
        }
        // Falls back to an empty id when reading the account failed.
        String obj = (String) ((accountId instanceof Result.Failure ? ((Result.Failure) accountId).exception : null) == null ? accountId : emptyUserId);
        newBuilder.header("trace-id", traceId);
        newBuilder.header("aud", "driver_app");
        newBuilder.header("Accept-Language", language);
        newBuilder.header("platform", "android");
        newBuilder.header("Accept", "application/json");
        newBuilder.header("app-build-number", (String) this.buildNumber.getValue());
        newBuilder.header("app-version-label", (String) this.versionLabel.getValue());
        PackageInfo packageInfo = (PackageInfo) this.packageInfo.getValue();
        String deviceInfo = "device_name: " + Build.MANUFACTURER + " " + Build.MODEL + " version_os:" + Build.VERSION.RELEASE;
        // When package info is present the version name and code are appended, for example
        // "device_name: M X1 version_os:14 Android/2.3.1 (231)"; without it only the device part
        // is sent.
        String m = packageInfo != null
                ? new StringBuilder(deviceInfo).append(" Android/").append(packageInfo.versionName).append(" (")
                        .append(Build.VERSION.SDK_INT >= 28 ? androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode)
                        .append(')').toString()
                : deviceInfo;
        newBuilder.header("User-Agent", m);
        newBuilder.header("User-Id", obj);
        // The token is sent only when it is not blank and the incoming request has no
        // not_support_auth header, so a caller can opt out per request; header() replaces any
        // existing value of the same name.
        if (!StringsKt.isBlank(accessToken) && request.header("not_support_auth") == null) {
            newBuilder.header("Authorization", "Bearer ".concat(accessToken));
        }
        Request build = newBuilder.build();
        Response response = chain.proceed(build);
        // Any status other than exactly 200 is logged, including other 2xx codes such as 201 or
        // 204; http_code and error_code always carry the same number.
        if (response.code() != 200) {
            String userId = appPreferences.getUserId();
            Pair<String, String> pair = new Pair<>("user_id", userId);
            String sessionId = String.valueOf(appPreferences.getSessionId());
            Pair<String, String> pair2 = new Pair<>("session_id", sessionId);
            String valueOf = String.valueOf(System.currentTimeMillis());
            Pair<String, String> pair3 = new Pair<>("timestamp", valueOf);
            // The endpoint is the full URL of the built request, query string included.
            str = build.url().toString();
            Pair<String, String> pair4 = new Pair<>("endpoint", str);
            String valueOf2 = String.valueOf(response.code());
            Pair<String, String> pair5 = new Pair<>("http_code", valueOf2);
            String valueOf3 = String.valueOf(response.code());
            Pair<String, String> pair6 = new Pair<>("error_code", valueOf3);
            Pair<String, String> pair7 = new Pair<>("trace_id", traceId);
            AnalyticsLogger.logAnalytics("api_log", pair, pair2, pair3, pair4, pair5, pair6, pair7);
        }
        return response;
    }
}
