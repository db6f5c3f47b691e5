/*
 * Listener that runs injection for one of three activity types once a context is available, chosen
 * by actionId: 0 for the safety activity, 1 for the splash activity, and any other value for the
 * web activity. The first two cases set their injected flag before fetching and casting the
 * generated component, so their step runs at most once per activity. The default case delegates to
 * the web activity's inject.
 */
package app.navigation;

import app.splash.glue.SplashComponent;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import net.zallerel.driver.app.service.safety.view.Hilt_SafetyActivity;
import net.zallerel.driver.app.service.safety.view.SafetyActivity;
import net.zallerel.driver.app.ui.splash.Hilt_SplashActivity;
import net.zallerel.driver.app.ui.splash.SplashActivity;
import net.zallerel.driver.app.ui.webview.Hilt_WebActivity;
import net.zallerel.driver.base.ui.BaseActivity;

public final class ActivityInitAction implements OnContextAvailableListener {

    /**
     * Must agree with the runtime type of activity; a mismatch throws ClassCastException in the
     * matching case.
     */
    public final int actionId;
    public final BaseActivity activity;

    public ActivityInitAction(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    // Runs the one-time injection of the activity selected by actionId.
    @Override
    public final void onContextAvailable(Context context) {
        switch (actionId) {
            case 0: {
                Hilt_SafetyActivity safetyActivity = (Hilt_SafetyActivity) activity;
                if (!safetyActivity.injected) {
                    safetyActivity.injected = true;
                    // The generated component must implement BearingLiveDataHolder, or this cast
                    // throws.
                    BearingLiveDataHolder component = (BearingLiveDataHolder) safetyActivity.generatedComponent();
                    SafetyActivity activity = (SafetyActivity) safetyActivity;
                }
                break;
            }
            case 1: {
                Hilt_SplashActivity splashActivity = (Hilt_SplashActivity) activity;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    // Same pattern as case 0; here the component must implement SplashComponent.
                    SplashComponent component = (SplashComponent) splashActivity.generatedComponent();
                    SplashActivity activity = (SplashActivity) splashActivity;
                }
                break;
            }
            default:
                ((Hilt_WebActivity) activity).inject();
                break;
        }
    }
}
