/*
 * Sends a status change for the trip's current path through updateTripStatusUseCase. The request
 * is built from the view model's current order detail, location, fee, promotion and customer
 * values. Any error the use case throws is dropped, so callers get no failure signal.
 */
package app.trip.coroutines

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import app.order3.CompleteOrderUseCase

suspend fun TripGlobalViewModel.updateStatusForMapAction(
    status: Path.Status,
    recipientTypeId: Int?,
    reason: String?,
    paymentIds: List<String>?,
    invoiceIds: List<String>?,
) {
    // Without an order detail or a current path, nothing is sent.
    val detail = orderDetail.value ?: return
    val path = detail.currentPath ?: return

    // Coordinates go out only in two cases: a completed non-pick-up path on a RIDE_TAXI or
    // RIDE_HOUR service, or a failed non-pick-up path on an EXPRESS_ONDEMAND service. A null
    // service type matches neither case.
    val canGetLoc =
        status == Path.Status.COMPLETED &&
                path.type != Path.Type.PICK_UP &&
                detail.service?.type in listOf(
            Service.Type.RIDE_TAXI,
            Service.Type.RIDE_HOUR,
        )
    val canGetLoc2 =
        status == Path.Status.FAILED &&
                path.type != Path.Type.PICK_UP &&
                detail.service?.type in listOf(
            Service.Type.EXPRESS_ONDEMAND,
        )

    val promotionValue = promoInfo.value
    // The promo code is kept only when promoInfo reports isSuccess true.
    val promotionCode = promotionValue
        ?.takeIf { it.isSuccess == true }
        ?.promoCode
    val customerValue = customer.value
    // customer.customerId is used when there is no promo info or the promo succeeded, and
    // customer.id is used otherwise. Example: promo info with isSuccess false gives promotionCode
    // null, so customerId becomes customer.id and customerPhone becomes null.
    val customerId =
        customerValue?.customerId
            ?.takeIf { promotionValue == null || promotionCode != null }
            ?: customerValue?.id
    val customerPhone =
        customerValue?.phoneNumber
            ?.takeIf { promotionValue == null || promotionCode != null }

    // ---------------------------
    // Lấy Location nếu cần
    // ---------------------------
    val lat = if (canGetLoc || canGetLoc2) location.value?.latitude else null
    val lng = if (canGetLoc || canGetLoc2) location.value?.longitude else null

    try {
        // A path without an id is sent with an empty currentPathId.
        updateTripStatusUseCase[
            CompleteOrderUseCase.Param(
                orderDetail = detail,
                currentPathId = path.id.orEmpty(),
                status = status.value,

                recipientTypeId = recipientTypeId,
                reason = reason,

                paymentIds = paymentIds,
                invoiceIds = invoiceIds,

                additionalFeeId = feeId.value,

                latitude = lat,
                longitude = lng,

                promotionCode = promotionCode,
                customerId = customerId,
                customerPhone = customerPhone,
            )
        ]
    } catch (_: Throwable) {
        // ignore error
    }
}
