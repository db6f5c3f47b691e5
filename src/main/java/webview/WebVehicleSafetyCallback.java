package webview;

import androidx.activity.result.ActivityResult;
import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.lifecycle.LifecycleCoroutineScope;

import analytics.tracking.AnalyticsLogger;

import app.trip.items.PermissionConstants;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

import app.prefs2.AppPreferences;

import app.qr.scan.ScanSetupCoroutine;

// Shared callback: an activity result for WebVehicleSafetyActivity, or a scanned code for ScanFragment.
public final class WebVehicleSafetyCallback implements f.a_2, g9.c_2 {
    public final Object target;

    public WebVehicleSafetyCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void b(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int marker = WebVehicleSafetyActivity.initMarker;
        WebVehicleSafetyActivity webVehicleSafetyActivity = (WebVehicleSafetyActivity) this.target;
        String[] strArr = PermissionConstants.CAMERA_PERMISSIONS;
        LifecycleCoroutineScope scope = r0_2.f(webVehicleSafetyActivity);
        po.c_2 defaultDispatcher = io.v0_2.a;
        io.f_2.c(scope, no.p_2.a, null, new RequestCameraPermissionCoroutine(webVehicleSafetyActivity, strArr, null), 2);
    }

    @Override
    public void c(xh.m_2 scanResult) {
        ScanFragment fragment = (ScanFragment) this.target;
        AppPreferences userPrefs = fragment.authSharedPrefs;
        String userId = userPrefs.getUserId();
        al.n_2 userIdPair = new al.n_2<>("user_id", userId);
        AppPreferences sessionPrefs = fragment.authSharedPrefs;
        String sessionId = String.valueOf(sessionPrefs.getSessionId());
        al.n_2 sessionIdPair = new al.n_2<>("session_id", sessionId);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String qrContent = scanResult.a;
        AnalyticsLogger.logAnalytics("qrcode_feature", userIdPair, sessionIdPair, new al.n_2<>("timestamp", timestamp),
                new al.n_2<>("qr_content", qrContent), new al.n_2<>("action", "scan"));
        io.f_2.c(r0_2.f(fragment.q()), null, null, new ScanSetupCoroutine(fragment, qrContent, null), 3);
    }
}
