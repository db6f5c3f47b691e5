/*
 * Asks the order repository behind the view model's use case for the ongoing order, discarding
 * both the returned value and any failure.
 */
package app.ui.mainactivity

import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.MainViewModel

class GetOnGoingLambda(
    private val model: MainViewModel
) {

    suspend fun invokeSuspend(result: CoroutineScope) {
        try {
            model.getOnGoingUseCase.orderRepository.getOnGoing()
        } catch (t: Throwable) {
            // Failures are ignored.
        }
    }

}
