package app.evcharging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel

/**
 * The action button's "complete" step, which EVChargingActionClickListener launches on the IO dispatcher:
 * the charge is completed and the sessions refreshed. The view model's states are set on Main.
 */
class EVChargingActionTask(private val model: EVChargingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { EVChargeCompletedContinuation(model) }
    }
}
