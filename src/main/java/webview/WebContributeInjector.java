/*
 * Injection entry point a component implements to set WebContributeActivity's injected members.
 */
package webview;

import net.zallerel.driver.app.ui.webview.WebContributeActivity;

public interface WebContributeInjector {
    void injectInto(WebContributeActivity webContributeActivity);
}
