/*
 * Sends an "app_activity" analytics event whenever the observed lifecycle owner starts, resumes or
 * stops, but only while the stored user id is not blank. Each event reads the user id, session id
 * and account status from the application's auth preferences at the moment of the callback, and
 * adds the current time. A label names the transition: "to start", "to foreground" or "to
 * background". The create, destroy and pause callbacks do nothing.
 */
package app.di;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.text.StringsKt;
import analytics.tracking.AnalyticsLogger;
import net.zallerel.driver.app.platform.DriverApplication;
import net.zallerel.driver.base.entity.Account;
import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Gives access to the auth preferences, which every callback reads afresh instead of caching.
     */
    public final DriverApplication application;

    public AppLifecycleObserver(DriverApplication application) {
        this.application = application;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        {
            // StringsKt.isBlank treats an empty or whitespace-only id such as "  " as blank, so no
            // event is sent until a real user id is stored.
            if (!StringsKt.isBlank(this.application.getAuthSharedPrefs().getUserId())) {
                Pair userId = new Pair("user_id", this.application.getAuthSharedPrefs().getUserId());
                // The session id is sent as text, so a numeric id such as 42 is logged as "42".
                Pair sessions_id = (new Pair("session_id", String.valueOf(this.application.getAuthSharedPrefs().getSessionId())));
                // Wall-clock milliseconds at the moment of the callback, sent as a decimal string.
                Pair timestamp = (new Pair("timestamp", String.valueOf(System.currentTimeMillis())));
                Account account = this.application.getAuthSharedPrefs().getAccount();
                // A missing account or a null status becomes an empty string on the next line, so
                // the operation_status key is present in every event.
                String status = account != null ? account.getStatus() : null;
                Pair operation_status = new Pair("operation_status", status != null ? status : "");
                Pair currentScreen = new Pair("app_activity", "to foreground");
                // The event name and the last pair's key are the same string, so only that pair's
                // value tells the three transitions apart.
                AnalyticsLogger.logAnalytics("app_activity", userId, sessions_id, timestamp, operation_status, currentScreen);
            }

        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        {
            if (!StringsKt.isBlank(this.application.getAuthSharedPrefs().getUserId())) {
                Pair userId = new Pair("user_id", this.application.getAuthSharedPrefs().getUserId());
                Pair sessions_id = (new Pair("session_id", String.valueOf(this.application.getAuthSharedPrefs().getSessionId())));
                Pair timestamp = (new Pair("timestamp", String.valueOf(System.currentTimeMillis())));
                Account account = this.application.getAuthSharedPrefs().getAccount();
                String status = account != null ? account.getStatus() : null;
                Pair operation_status = new Pair("operation_status", status != null ? status : "");
                Pair currentScreen = new Pair("app_activity", "to start");
                AnalyticsLogger.logAnalytics("app_activity", userId, sessions_id, timestamp, operation_status, currentScreen);
            }

        }
    }

    /**
     * Logs "to background" with the same fields and the same blank-id rule as onStart; owner is
     * never read here.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        {
            if (!StringsKt.isBlank(this.application.getAuthSharedPrefs().getUserId())) {
                Pair userId = new Pair("user_id", this.application.getAuthSharedPrefs().getUserId());
                Pair sessions_id = (new Pair("session_id", String.valueOf(this.application.getAuthSharedPrefs().getSessionId())));
                Pair timestamp = (new Pair("timestamp", String.valueOf(System.currentTimeMillis())));
                Account account = this.application.getAuthSharedPrefs().getAccount();
                String status = account != null ? account.getStatus() : null;
                Pair operation_status = new Pair("operation_status", status != null ? status : "");
                Pair currentScreen = new Pair("app_activity", "to background");
                AnalyticsLogger.logAnalytics("app_activity", userId, sessions_id, timestamp, operation_status, currentScreen);
            }

        }
    }
}
