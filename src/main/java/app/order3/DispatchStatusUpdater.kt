package app.order3

import account.repository.async.AccountRepository
import app.order4.OrderRepository
import net.zallerel.driver.base.entity.UpdateDispatchStatus

class DispatchStatusUpdater(
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository
) {
    data class Param(
        val id: String, val status: String, val dispatchMode: String?,
        val driverLat: Double?, val driverLng: Double?
    )

    /**
     * If the update throws, neither refresh runs.
     */
    suspend fun updateDispatchStatus(param: Param): UpdateDispatchStatus {
        val result = orderRepository.updateDispatchStatus(
            param.id, param.status, param.dispatchMode, param.driverLat, param.driverLng
        )

        /**
         * Only these statuses refresh ongoing orders, and a failed refresh is ignored.
         */
        if (param.status in listOf(
                "TIMEOUT", "REJECTED", "ACCEPTED", "NOT_AVAILABLE"
            )
        ) {
            runCatching { orderRepository.getOnGoing() }
        }
        /**
         * The profile refresh runs for every status; its failure never replaces the update result.
         */
        runCatching { accountRepository.getUserProfile2() }
        return result
    }
}
