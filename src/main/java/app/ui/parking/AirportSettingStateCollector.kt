/*
 * Suspend function object that requests the "airport_setting" config, typed as AirportSetting,
 * from the view model's getConfigAsyncUseCase. It writes every Resource the returned flow emits
 * into the given MediatorLiveData until the flow completes.
 */
package app.ui.parking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.AirportSetting
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import app.core.queue.Resource
import app.config.usecase.CheckCountryUseCase

class AirportSettingStateCollector(
    private val model: ParkingViewModel,
) : suspend (MediatorLiveData<Resource<AirportSetting>>) -> Unit {
    override suspend fun invoke(emitter: MediatorLiveData<Resource<AirportSetting>>) {
        model.getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("airport_setting"),
            AirportSetting::class.java
        ).collect(AirportSettingEmitter(emitter))
    }

    /**
     * Assigns each value directly, so collection must run on the main thread.
     */
    class AirportSettingEmitter(
        private val emitter: MutableLiveData<Resource<AirportSetting>>,
    ) : FlowCollector<Resource<AirportSetting>> {

        override suspend fun emit(value: Resource<AirportSetting>) {
            emitter.value = value
        }
    }
}
