package app.order

import app.core.queue.Resource
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel

private suspend fun OrderGlobalViewModel.refreshOrderDetailCoroutine() {
    // languageLive holds the current order id; if it is null, nothing is refreshed.
    val id = languageLive.value ?: return
    // Failures are dropped and the previous detail is kept.
    runCatching {
        orderDetailLive.value =
            Resource.Success(
                orderDetailUseCase.orderRepository.getOrderDetail(id, false)
            )
    }
}
