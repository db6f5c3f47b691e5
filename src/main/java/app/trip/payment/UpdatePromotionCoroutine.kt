/*
 * Builds a ride-end request from the view model's order code, customer and order detail. It runs
 * the promotion use case and publishes the outcome on paymentMethodUpdateSource, keyed by code.
 * Loading is published first. On success, promoInfo and paymentState are updated before the
 * success pair. Any throw, including a null order code or customer, becomes an Error pair.
 */
package app.trip.payment

import androidx.lifecycle.asFlow
import app.core.queue.Resource
import app.order3.RideTaxiEndUseCase
import app.request.unwrapError
import app.ui4.setIfNotEqual
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.Path

internal suspend fun PaymentGlobalViewModel.updatePromotionCoroutine(
    code: String,
    path: String
) {
    paymentMethodUpdateSource.setIfNotEqual(code to Resource.Loading)
    // Each first() suspends until its LiveData holds a value, so the call waits for all three.
    val orderCode = orderCode.asFlow().first()
    val customer = customer.asFlow().first()
    val orderDetail = orderDetail.asFlow().first()
    try {
        // A missing or non-numeric service id gives 0, while "12" gives 12. completeTime comes
        // from the first PICK_UP path point, or 0 if there is none.
        val promotionParam = RideTaxiEndUseCase.RideTaxiEndParam(
            orderCode = orderCode!!,
            orderId = orderDetail.id ?: "",
            serviceId = orderDetail.service?.serviceId.orEmpty().toIntOrNull() ?: 0,
            completeTime = orderDetail.path.find { it.type == Path.Type.PICK_UP }?.completeTime ?: 0L,
            customer = customer!!,
            paymentMethodStr = orderDetail.paymentMethodStr.orEmpty(),
            code = path
        )
        val result = updatePromotionUseCase.execute(promotionParam)
        promoInfo.value = result.first.promoInfo
        paymentState.value = Resource.Success(result.second)
        paymentMethodUpdateSource.value = code to Resource.Success(result)
    } catch (e: Throwable) {
        paymentMethodUpdateSource.value = code to Resource.Error(e.unwrapError())
    }
}
