/*
 * Accepts an order from the Now view model's last known location, publishing Loading, then Success
 * or Error, through resultState.
 */
package app.deeplink.order

import app.common.unwrap
import app.core.queue.Resource
import app.order.AcceptOrderUseCase
import kotlin.coroutines.cancellation.CancellationException
import net.zallerel.driver.app.ui.main.fragment.now.NowViewModel

suspend fun NowViewModel.acceptOrderNowCoroutine(orderId: String) {
    // With no location this returns early, so nothing is accepted and resultState keeps its
    // previous value.
    val location = lastLocation ?: return
    resultState.value = Resource.Loading
    try {
        val result = acceptOrderUseCase(
            AcceptOrderUseCase.Params(
                location.latitude,
                location.longitude,
                orderId
            )
        )
        resultState.value = Resource.Success(result)
    }catch (e: CancellationException) {
        throw e
    }catch (e: Throwable) {
        resultState.value = Resource.Error(e.unwrap())
    }

}
