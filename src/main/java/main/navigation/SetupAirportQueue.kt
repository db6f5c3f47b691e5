/*
 * Watches the airport setting and, for each emission, launches a queue lookup in the view model's
 * scope when the condition below holds.
 */
package main.navigation

import androidx.lifecycle.viewModelScope
import app.core.queue.successOrNull
import util.orFalse
import androidx.lifecycle.asFlow
import app.support.FlowAwait
import app.support.collectEach
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.currentAirportQueue

// Starts the airport queue lookup when the slot is enabled or a queue id is already stored.
internal suspend inline fun setupAirportQueue(fragment: MainNavFragment) {
    val viewModel = fragment.getViewModelOwner()
    FlowAwait.collectEach(viewModel.airportSetting.asFlow()) {
        val airportSetting = it.successOrNull()?.data
        // A missing setting counts as disabled, so a stored queue id alone can still trigger the
        // lookup.
        if (airportSetting?.enableAirportSlot.orFalse() || fragment.authSharedPrefs.airportQueue.isNotEmpty()) {
            // Each qualifying emission launches a separate lookup.
            viewModel.viewModelScope.launch {
                currentAirportQueue(viewModel)
            }
        }
    }
}
