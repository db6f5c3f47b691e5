/*
 * Web activity variant that registers HomeInitAction(this, 1) for context availability. Its final
 * inject() injects through WebVehicleSafetyInjector once, guarded by injected6.
 */
package net.zallerel.driver.app.ui.webview;

import app.home.HomeInitAction;
import webview.WebVehicleSafetyInjector;

public abstract class Hilt_WebVehicleSafetyActivity extends WebActivity {
    public boolean injected6 = false;

    public Hilt_WebVehicleSafetyActivity() {
        addOnContextAvailableListener(new HomeInitAction(this, 1));
    }

    @Override
    public final void inject() {
        if (!injected6) {
            injected6 = true;
            ((WebVehicleSafetyInjector) generatedComponent()).injectInto((WebVehicleSafetyActivity) this);
        }
    }
}
