/*
 * Waits 60 seconds, then removes the order id from the view model's seenKeys while locked on the
 * receiving scope.
 */
package app.order.accept

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel

suspend fun CoroutineScope.RemoveOrderDetailCoroutine(viewModel: OngoingMainViewModel, orderId: String) {
    delay(60_000L)
    synchronized(this) {
        viewModel.seenKeys.remove(orderId)
    }
}
