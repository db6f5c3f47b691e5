/*
 * Picks an order that is already due: it waits on the repository's main-scope history for a
 * resource, fetches each listed order's detail one at a time, and stops at the first whose order
 * time, or failing that driver lock time, is not in the future.
 */
package app.order3

import app.core.queue.Resource
import app.order4.OrderRepository
import app.support.awaitFirst
import app.ui4.JsonHelpers
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory

class ActiveOrderUseCase(
    private val orderRepository: OrderRepository
) {
    // Returns the first history order whose order time or driver lock time has already passed.
    suspend fun findActiveOrder(): OrderDetail? {
        val historyResource = orderRepository.getMainScope().awaitFirst()
        // Any resource kind other than Success returns null without fetching a single detail.
        val success = historyResource as? Resource.Success<List<OrderHistory>> ?: return null
        val histories = success.data
        for (item in histories) {
            val details = orderRepository.getOrderDetail(item.orderId.orEmpty(), true)
            val orderTime = JsonHelpers.longOrDefault(0L, details?.orderTime)
            // Times are in seconds and are scaled to milliseconds to compare with the clock. For
            // example, 1,700,000,000 becomes 1,700,000,000,000 ms.
            if (orderTime * 1000L <= System.currentTimeMillis()) {
                return details
            }
            // This is reached only while the order time is still ahead. The lock time is a string,
            // so a non-numeric value falls back to the 0 default.
            val lockTime = JsonHelpers.longOrDefault(0L, details?.driverLockTime?.toLongOrNull())
            if (lockTime * 1000L <= System.currentTimeMillis()) {
                return details
            }
        }
        return null
    }
}
