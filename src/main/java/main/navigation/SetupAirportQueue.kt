package main.navigation

import androidx.lifecycle.viewModelScope
import app.core.queue.successOrNull
import app.extensions.orFalse
import app.support.FlowAwait
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

// Starts the airport queue lookup when the slot is enabled or a queue id is already stored.
private suspend inline fun setupAirportQueue(fragment: MainNavFragment) {
    val viewModel = fragment.viewModel
    FlowAwait.collectEach(viewModel.airportSettingFlow) {
        val airportSetting = it.successOrNull()?.data
        // A stored queue id starts the lookup even when the setting is missing, failed or has the
        // slot disabled.
        if (airportSetting?.enableAirportSlot.orFalse() || fragment.authSharedPrefs.getQueueId().isNotEmpty()) {
            // Each matching emission launches another lookup in the view model scope.
            viewModel.viewModelScope.launch {
                viewModel.currentAirportQueueCoroutine()
            }
        }
    }
}
