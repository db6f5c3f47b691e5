/*
 * Further web variant that registers a WebDetailContributeFinishCallback. Its final inject()
 * replaces the inherited one and injects through WebDetailContributeInjector once, guarded by
 * injected5, so no subclass can change it.
 */
package net.zallerel.driver.app.ui.webview;

import webview.WebDetailContributeFinishCallback;
import webview.WebDetailContributeInjector;

public abstract class Hilt_WebDetailContributeActivity extends WebContributeActivity {
    public boolean injected5 = false;

    public Hilt_WebDetailContributeActivity() {
        addOnContextAvailableListener(new WebDetailContributeFinishCallback(this));
    }

    @Override
    public final void inject() {
        if (!injected5) {
            injected5 = true;
            ((WebDetailContributeInjector) generatedComponent()).injectInto((WebDetailContributeActivity) this);
        }
    }
}
