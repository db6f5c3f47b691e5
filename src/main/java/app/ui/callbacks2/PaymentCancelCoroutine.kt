/*
 * Publishes Loading into the view model's cancel state, requests the current order's status from
 * the repository, then publishes Success, or an Error holding the unwrapped failure.
 */
package app.ui.callbacks2

import app.core.queue.Resource
import app.request.unwrapError
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel

/**
 * Cancels the transaction of the current order and reports the progress through [PaymentViewModel.cancelState].
 */
class PaymentCancelCoroutine(private val model: PaymentViewModel) {
    suspend fun run() {
        val state = model.cancelState
        // With no order detail or id, the method returns before publishing anything, so the state
        // keeps its previous value.
        val orderId = model.orderDetail.value?.id ?: return
        state.value = Resource.Loading
        try {
            model.orderStatusUseCase.orderRepository.getOrderStatus(orderId)
            state.value = Resource.Success(Unit)
        } catch (error: Throwable) {
            state.value = Resource.Error(error.unwrapError())
        }
    }
}
