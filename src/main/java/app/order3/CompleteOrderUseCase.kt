/*
 * Records a status change on an order and then rereads it. The Param values are posted through
 * createOrderDetailed, and the fresh detail is fetched afterwards. Error 4016 on the reread turns
 * the given order into a locally cancelled result. When the result is completed or cancelled, the
 * ongoing list and the user profile are refreshed without letting their failures escape. The
 * companion Param factory and the get operator lead into this same flow.
 */
package app.order3

import account.repository.async.AccountRepository
import app.common.AppException
import app.order4.OrderRepository
import app.request.NetworkUtils
import net.zallerel.driver.base.entity.OrderDetail

class CompleteOrderUseCase(
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
) {
    suspend fun execute(param: Param): OrderDetail {
        val order = param.order
        val orderId = order.id.orEmpty()
        // Several fields travel under other names here, for example pointId as externalId, feeId
        // as notes, promoCode as type and customerId as merchant. If this call throws, the
        // exception propagates and no reread happens.
        orderRepository.createOrderDetailed(
            orderId = orderId,
            externalId = param.pointId,
            status = param.status,
            cancelCode = param.failCode,
            cancelReasonText = param.failMessage,
            photos = param.photoLinks,
            images = param.uploadLinks,
            notes = param.feeId,
            latitude = param.latitude,
            longitude = param.longitude,
            type = param.promoCode,
            merchant = param.customerId,
            merchantPhone = param.customerPhoneNumber,
        )

        // The reread is wrapped so that its error can be inspected before anything is thrown.
        val tripResult = runCatching { orderRepository.getOrderDetail(orderId, false) }
        val trip = tripResult.getOrElse { throwable ->
            val normalized = NetworkUtils.unwrapError(throwable)
            // Error code 4016 means the order no longer exists; treat it as cancelled.
            if (normalized is AppException && normalized.code == "4016") {
                // The caller's own order instance is changed and returned, so the caller sees the
                // cancelled status on the object it passed in.
                order.statusStr = OrderDetail.Status.CANCELLED.value
                order
            } else {
                // Every other error is rethrown in the form NetworkUtils.unwrapError returns, not
                // the raw throwable.
                throw normalized
            }
        }

        val orderStatus = trip.status
        val shouldRefreshLists = listOf(
            OrderDetail.Status.COMPLETED,
            OrderDetail.Status.CANCELLED,
        ).any { it == orderStatus }
        // Both refreshes are best effort: their results and errors are discarded, and the reread
        // order is returned either way.
        if (shouldRefreshLists) {
            runCatching { orderRepository.getOnGoing() }
            runCatching { accountRepository.getUserProfile2() }
        }
        return trip
    }

    data class Param(
        val order: OrderDetail,
        val pointId: String,
        val status: String,
        val failCode: Int?,
        val failMessage: String?,
        val photoLinks: List<String>?,
        val uploadLinks: List<String>?,
        val feeId: String?,
        val latitude: Double?,
        val longitude: Double?,
        val promoCode: String?,
        val customerId: String?,
        val customerPhoneNumber: String?,
    )

    /** Same as [execute], in the indexing form the trip map's status action calls. */
    suspend operator fun get(param: Param): OrderDetail = execute(param)

    /**
     * Each caller-side name maps onto exactly one Param field, for example recipientTypeId to
     * failCode, paymentIds to photoLinks and invoiceIds to uploadLinks. The argument names chosen
     * decide whether a call reaches this factory or the constructor.
     */
    companion object {
        /** The parameters under the names the trip map's status action gives them. */
        fun Param(
            orderDetail: OrderDetail, currentPathId: String, status: String, recipientTypeId: Int?, reason: String?,
            paymentIds: List<String>?, invoiceIds: List<String>?, additionalFeeId: String?, latitude: Double?,
            longitude: Double?, promotionCode: String?, customerId: String?, customerPhone: String?,
        ) = Param(
            order = orderDetail, pointId = currentPathId, status = status, failCode = recipientTypeId, failMessage = reason,
            photoLinks = paymentIds, uploadLinks = invoiceIds, feeId = additionalFeeId, latitude = latitude,
            longitude = longitude, promoCode = promotionCode, customerId = customerId, customerPhoneNumber = customerPhone,
        )
    }
}
