/*
 * Collects the language map flow from the view model's use case into a MediatorLiveData until the
 * flow completes or the coroutine is cancelled.
 */
package app.ui.parking

import androidx.lifecycle.MediatorLiveData
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.parking.ParkingViewModel

internal class ListLanguageLiveSuspend(
    private val viewModel: ParkingViewModel
) : suspend (MediatorLiveData<Map<String, String>>) -> Unit {
    override suspend fun invoke(scope: MediatorLiveData<Map<String, String>>) {
        val flow = viewModel.languageAsyncUseCase.invoke()
        flow.collect(LanguageLiveCollector(scope))
    }

    private class LanguageLiveCollector(
        private val liveData: MediatorLiveData<Map<String, String>>
    ) : FlowCollector<Map<String, String>> {
        override suspend fun emit(value: Map<String, String>) {
            // Each emitted map goes to the same LiveData through setIfNotEqual.
            liveData.setIfNotEqual(value)
        }
    }
}
