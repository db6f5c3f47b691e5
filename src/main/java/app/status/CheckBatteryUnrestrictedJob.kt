/*
 * Publishes to the view model's batteryUnrestrictedLive whether the application is ignoring
 * battery optimisations. When the first reading is false, it suspends for 500 ms and publishes a
 * second reading. Both writes go through setIfNotEqual.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.status

import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel
import app.ui4.isIgnoringBatteryOptimizations
import app.ui4.setIfNotEqual
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** StatusViewImpl.checkBatteryUnrestricted (StatusView.kt): whether the app runs unrestricted by battery optimisation, checked again after a short delay when not. */
class CheckBatteryUnrestrictedJob(private val viewModel: StatusViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
                val application = DriverApplication.getInstance()
                val ignoringBatteryOptimizations = application.isIgnoringBatteryOptimizations()
                viewModel.batteryUnrestrictedLive.setIfNotEqual(ignoringBatteryOptimizations)
                // Only a false first reading gets the second look. A true reading ends the job
                // after a single write.
                if (!ignoringBatteryOptimizations) {
                    // check once more after a short delay
                    delay(500L)
                    viewModel.batteryUnrestrictedLive.setIfNotEqual(
                        application.isIgnoringBatteryOptimizations()
                    )
                }
    }
}
