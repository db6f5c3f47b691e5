/*
 * Re-fetches the order detail for the id in languageFlow and posts it to orderDetailFlow, as a
 * suspend block that can be launched.
 */
package app.order

import app.core.queue.Resource
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel

private suspend fun OrderGlobalViewModel.refreshOrderDetailCoroutine() {
    val id = languageFlow.value ?: return
    // Any failure is swallowed, so no Error is posted and the flow keeps its last value.
    runCatching {
        orderDetailFlow.postValue(
            Resource.Success(
                getOrderDetailUseCase.orderRepository.getOrderDetail(id, false)
            ))
    }
}

/** The refresh as the block OrderNotificationCollector launches in the view model's scope. */
fun refreshOrderDetailBlock(viewModel: OrderGlobalViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.refreshOrderDetailCoroutine() }
