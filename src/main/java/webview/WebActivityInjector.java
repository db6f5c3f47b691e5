/*
 * Injection entry point a component implements to set WebActivity's injected members.
 */
package webview;

import net.zallerel.driver.app.ui.webview.WebActivity;

public interface WebActivityInjector {
    void injectInto(WebActivity webActivity);
}
