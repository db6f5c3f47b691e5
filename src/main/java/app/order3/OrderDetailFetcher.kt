/*
 * Loads an order's detail and, when it is cancelled or completed, also refreshes the ongoing
 * order.
 */
package app.order3

import app.order4.OrderRepository
import net.zallerel.driver.base.entity.OrderDetail
import java.io.Serializable

class OrderDetailFetcher(
    private val orderRepository: OrderRepository
) {
    data class Param(val id: String)

    suspend fun fetchOrderDetail(param: Param): Serializable {
        val data = orderRepository.getOrderDetail(param.id, false)
        /**
         * This refresh is not wrapped, so its failure propagates and the loaded detail is not
         * returned.
         */
        if (listOf(OrderDetail.Status.CANCELLED, OrderDetail.Status.COMPLETED).contains(data.status))
            orderRepository.getOnGoing()

        return data
    }
}
