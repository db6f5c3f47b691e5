/*
 * Defines one void method that receives a WebVehicleSafetyActivity to act upon.
 */
package webview;

import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

public interface WebVehicleSafetyInjector {
    void injectInto(WebVehicleSafetyActivity webVehicleSafetyActivity);
}
