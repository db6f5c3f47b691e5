package app.evcharging

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel

/** The task EVChargingCallbackAdapter launches on the "OFFLINE" answer: the view model's offline request (OfflineContinuation). */
class EVChargingResultTask(private val model: EVChargingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = OfflineContinuation(model)
}
