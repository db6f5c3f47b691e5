/*
 * One class serves two callbacks, and the target's type depends on which one is used. As an
 * activity-result callback the target must be a WebVehicleSafetyActivity: any result launches a
 * main-dispatcher coroutine that requests the camera permissions again. As a QR decode callback
 * the target must be a ScanFragment: it logs the user id, session id, time and scanned text to
 * analytics, then passes the text to ScanSetupCoroutine in the fragment's view lifecycle scope.
 */
package webview;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;

import analytics.tracking.AnalyticsLogger;

import app.trip.items.PermissionConstants;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

import app.prefs2.AppPreferences;

import app.qr.scan.ScanSetupCoroutine;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Shared callback: an activity result for WebVehicleSafetyActivity, or a scanned code for ScanFragment.
public final class WebVehicleSafetyCallback implements ActivityResultCallback, com.budiyev.android.codescanner.DecodeCallback {
    /**
     * Cast in each callback, so using it with the other kind of target fails with a
     * ClassCastException.
     */
    public final Object target;

    public WebVehicleSafetyCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        WebVehicleSafetyActivity webVehicleSafetyActivity = (WebVehicleSafetyActivity) this.target;
        String[] strArr = PermissionConstants.CAMERA_PERMISSIONS;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(webVehicleSafetyActivity);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // The result code and data are never read, so every return starts a new permission
        // request.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RequestCameraPermissionCoroutine(webVehicleSafetyActivity, strArr, null));
    }

    @Override
    public void onDecoded(com.google.zxing.Result scanResult) {
        ScanFragment fragment = (ScanFragment) this.target;
        // The fragment's viewModelFactory field holds the AppPreferences that supply the user and
        // session ids.
        AppPreferences userPrefs = fragment.viewModelFactory;
        String userId = userPrefs.getUserId();
        Pair userIdPair = new Pair<>("user_id", userId);
        AppPreferences sessionPrefs = fragment.viewModelFactory;
        // The session id is turned into text for the analytics pair; for example, 42 becomes "42".
        String sessionId = String.valueOf(sessionPrefs.getSessionId());
        Pair sessionIdPair = new Pair<>("session_id", sessionId);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String qrContent = scanResult.getText();
        AnalyticsLogger.logAnalytics("qrcode_feature", userIdPair, sessionIdPair, new Pair<>("timestamp", timestamp),
                new Pair<>("qr_content", qrContent), new Pair<>("action", "scan"));
        // The view lifecycle scope cancels the setup coroutine when the fragment's view is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanSetupCoroutine(fragment, qrContent, null));
    }
}
