/*
 * Sends a dispatch status change for one order, then refreshes the ongoing order for four listed
 * statuses and always refreshes the user profile. A failure of the status call itself propagates
 * before either refresh runs.
 */
package app.order3

import account.repository.async.AccountRepository
import app.order4.OrderRepository
import net.zallerel.driver.base.entity.UpdateDispatchStatus

class DispatchStatusUpdater(
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository
) {
    data class DispatchStatusParam(
        val orderId: String, val status: String, val mode: String?,
        val latitude: Double?, val longitude: Double?
    )

    suspend fun updateDispatchStatus(param: DispatchStatusParam): UpdateDispatchStatus {
        val result = orderRepository.updateDispatchStatus(
            param.orderId, param.status, param.mode, param.latitude, param.longitude
        )

        /**
         * For example, "ACCEPTED" refreshes the ongoing order, while any status outside this list
         * skips that refresh.
         */
        if (param.status in listOf(
                "TIMEOUT", "REJECTED", "ACCEPTED", "NOT_AVAILABLE"
            )
        ) {
            runCatching { orderRepository.getOnGoing() }
        }
        /**
         * Refresh failures are swallowed, so the caller still gets the status result.
         */
        runCatching { accountRepository.getUserProfile2() }
        return result
    }
}
