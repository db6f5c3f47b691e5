/*
 * Makes an order current and fills orderDetailLive, using a given detail as is or else fetching it
 * from the repository and moving through Loading, then Success or Error.
 */
package app.order

import app.core.queue.Resource
import app.request.NetworkUtils
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel
import net.zallerel.driver.base.entity.OrderDetail

private suspend fun OrderGlobalViewModel.updateOrderCoroutine(
    orderId: String?,
    orderDetail: OrderDetail?
) {
    // orderId wins over the detail's id, and with neither nothing is changed.
    val currentOrderId = orderId ?: orderDetail?.id ?: return
    languageLive.value = currentOrderId

    // Nếu có sẵn orderDetail thì dùng luôn
    if (orderDetail != null) {
        orderDetailLive.value = Resource.Success(orderDetail)
        return
    }

    // Nếu không có orderDetail thì lấy từ repository
    runCatching {
        // A failed fetch replaces Loading with Error.
        orderDetailLive.value = Resource.Loading
        val detail = orderDetailUseCase.orderRepository.getOrderDetail(currentOrderId, false)
        orderDetailLive.value = Resource.Success(detail)
    }.onFailure { error ->
        orderDetailLive.value = Resource.Error(NetworkUtils.unwrapError(error))
    }
}
