package app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import app.core.queue.unwrapSuccess
import app.ui4.exceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel
import net.zallerel.driver.base.entity.Setting

/**
 * Waits five seconds, then forces a setting refresh unless the current setting is in a trip.
 */
class SettingSetupCoroutine(
    private val activity: TripActivity,
    private val viewModel: Lazy<SettingViewModel>
) {
    suspend fun run() {
        // Only run while the activity is in started state
        activity.lifecycle.whenStarted {
            // The view model is resolved only once the activity has started.
            val vm = viewModel.value
            // Check the setting once after a five second delay
            vm.viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
                delay(5000)
                // Fetch setting details from the use case
                val setting = vm.getSettingDetailAsyncUseCase.repository
                    .getSettingDetail(false)
                    .firstOrNull()
                    ?.unwrapSuccess()
                    ?.data ?: return@launch

                // Only refresh source when the setting is not in trip
                if (setting.type() != Setting.Type.IN_TRIP) {
                    vm.getSettingDetailUseCase.repository.getSetting()
                }
            }
        }
    }
}
