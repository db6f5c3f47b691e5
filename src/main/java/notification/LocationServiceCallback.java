/*
 * Callback with one method that is handed a DriverLocationService.
 */
package notification;

import net.zallerel.driver.app.service.DriverLocationService;

public interface LocationServiceCallback {
    void onLocationService(DriverLocationService locationService);
}
