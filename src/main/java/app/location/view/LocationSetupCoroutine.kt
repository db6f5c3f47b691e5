/*
 * Each call waits two seconds, samples whether DriverLocationService is running, logs it, and
 * writes the inverted value into gpsEnabledState of the LocationViewModel, which ViewModelLazy
 * creates on first access.
 */
package app.location.view

import androidx.lifecycle.ViewModelLazy
import logging.AppLogger
import app.ui4.setIfNotEqual
import app.util2.ServiceUtils
import kotlinx.coroutines.delay
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.service.DriverLocationService
import net.zallerel.driver.app.ui.main.view.location.LocationViewModel

/**
 * After a short delay, checks whether the location service is running and
 * passes the opposite flag to the view model.
 */
internal class LocationSetupCoroutine(
    private val viewModelState: ViewModelLazy<LocationViewModel>,
) {

    suspend operator fun invoke() {
        delay(2000)

        val ServiceRunning = ServiceUtils.isServiceRunning(DriverApplication.shared,
            DriverLocationService::class.java.getName()
        )

        AppLogger.d("LocationDetection")

        // The service is queried again here, so the logged value can differ from ServiceRunning if
        // the service changed state between the two calls.
        AppLogger.i(
            "launchRepeatOnLifecycle RESUMED " +
                    ServiceUtils.isServiceRunning(DriverApplication.shared,
                        DriverLocationService::class.java.getName()
                    )
        )

        // A running service yields false, a stopped one true.
        viewModelState.value.gpsEnabledState.setIfNotEqual(!ServiceRunning)
    }
}
