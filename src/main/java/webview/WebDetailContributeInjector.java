/*
 * Injection entry point a component implements to set WebDetailContributeActivity's injected
 * members.
 */
package webview;

import net.zallerel.driver.app.ui.webview.WebDetailContributeActivity;

public interface WebDetailContributeInjector {
    void injectInto(WebDetailContributeActivity webDetailContributeActivity);
}
