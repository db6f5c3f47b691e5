/*
 * Web activity variant that registers a WebContributeFinishCallback for context availability. Its
 * inject() replaces the parent's and injects through WebContributeInjector once, guarded by its
 * own injected4 flag.
 */
package net.zallerel.driver.app.ui.webview;

import webview.WebContributeFinishCallback;
import webview.WebContributeInjector;

public abstract class Hilt_WebContributeActivity extends WebActivity {
    public boolean injected4 = false;

    public Hilt_WebContributeActivity() {
        addOnContextAvailableListener(new WebContributeFinishCallback(this));
    }

    @Override
    public void inject() {
        if (!injected4) {
            injected4 = true;
            ((WebContributeInjector) generatedComponent()).injectInto((WebContributeActivity) this);
        }
    }
}
