/*
 * Looks up the status of the current order and reports Loading, then Success or Error, on
 * promotionResultSource, keyed by the given type or "CANCEL_TRANSACTION" when type is null.
 */
package app.trip.payment

import app.core.queue.Resource
import errors.unwrapError
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel

internal suspend fun PaymentGlobalViewModel.cancelTransactionCoroutine(type: String?) {
    // Without an order id nothing is published, not even Loading.
    val code = orderDetail.value?.id ?: return
    promotionResultSource.value = (type ?: "CANCEL_TRANSACTION") to Resource.Loading
    try {
        // The returned status is not used, so Success only means this call did not throw.
        cancelTransactionUseCase.orderRepository.getOrderStatus(code)
        promotionResultSource.value = (type ?: "CANCEL_TRANSACTION") to Resource.Success(
            Unit
        )
    } catch (e: Throwable) {
        promotionResultSource.value = (type ?: "CANCEL_TRANSACTION") to Resource.Error(
            e.unwrapError()
        )
    }
}
