package app.ui.parking

import androidx.lifecycle.LiveDataScope
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.parking.ParkingViewModel

internal class ListLanguageLiveSuspend(
    private val viewModel: ParkingViewModel
) {
    /**
     * Suspends until the language flow completes, passing each emitted map to the scope through
     * setIfNotEqual.
     */
    suspend fun run(scope: LiveDataScope<Map<String, String>>) {
        val flow = viewModel.languageUseCase.invoke()
        flow.collect(LanguageLiveCollector(scope))
    }

    private class LanguageLiveCollector(
        private val liveData: LiveDataScope<Map<String, String>>
    ) : FlowCollector<Map<String, String>> {
        override suspend fun emit(value: Map<String, String>) {
            liveData.setIfNotEqual(value)
        }
    }
}
