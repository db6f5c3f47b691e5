/*
 * Loads the "airport_setting" config as an AirportSetting through the view model's
 * checkCountryUseCase. Every Resource the flow emits is pushed into the given MutableLiveData, and
 * run suspends until the flow completes.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.AirportSetting
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

class AirportSettingStateJob(
    private val viewModel: MainNavViewModel
) {

    suspend fun run(scope: MutableLiveData<Resource<AirportSetting>>) {

        // No Loading state is set first, so observers keep the previous value until the first
        // emission arrives.
        viewModel.checkCountryUseCase.execute(
            param = CheckCountryUseCase.CheckCountryParam("airport_setting"),
            valueClass = AirportSetting::class.java
        ).collect(AirportSettingCollector(scope))
    }

    class AirportSettingCollector(
        private val scope: MutableLiveData<Resource<AirportSetting>>
    ) : FlowCollector<Resource<AirportSetting>> {

        override suspend fun emit(value: Resource<AirportSetting>) {
            // Assigning value goes through LiveData setValue, which must run on the main thread.
            scope.value = value
        }

    }

}
