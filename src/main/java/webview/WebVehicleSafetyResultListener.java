/*
 * Fragment result listener for WebVehicleSafetyActivity that opens the app's system settings page
 * through the activity's permissionLauncher. The request key and bundle are ignored, and nothing
 * is launched when appSettingsIntent returns null.
 */
package webview;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

import app.ui4.AndroidUtilsKt;

public final class WebVehicleSafetyResultListener implements FragmentResultListener {
    /**
     * Must be a WebVehicleSafetyActivity; onFragmentResult casts it without a check.
     */
    public final Object target;

    public WebVehicleSafetyResultListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {
        WebVehicleSafetyActivity webVehicleSafetyActivity = (WebVehicleSafetyActivity) this.target;
        Intent appSettingsIntent = AndroidUtilsKt.appSettingsIntent(webVehicleSafetyActivity);
        if (appSettingsIntent != null) {
            webVehicleSafetyActivity.permissionLauncher.launch(appSettingsIntent);
        }
    }
}
