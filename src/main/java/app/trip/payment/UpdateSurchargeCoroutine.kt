/*
 * Sends the given surcharges for the current order through the fee update use case. It reports
 * Loading, then Success or Error, on paymentResultSource under "UPDATE_SURCHARGE", and on success
 * also stores the result in paymentState.
 */
package app.trip.payment

import androidx.lifecycle.asFlow
import app.core.queue.Resource
import app.order3.FeeUpdateUseCase
import errors.unwrapError
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.PaymentSurcharge

internal suspend fun PaymentGlobalViewModel.updateSurchargeCoroutine(surcharge: ArrayList<PaymentSurcharge>) {
    paymentResultSource.value = "UPDATE_SURCHARGE" to Resource.Loading
    // These reads suspend until both LiveData values exist. A null order code then throws inside
    // the try and is reported as an Error.
    val orderCode = orderCode.asFlow().first()
    val orderDetail = orderDetail.asFlow().first()
    try {
        val result = updatePaymentUseCase.execute(
            FeeUpdateUseCase.FeeUpdateParam(
                orderId = orderDetail.id ?: "",
                orderCode = orderCode!!,
                surcharges = surcharge
            )
        )
        // paymentState is set first, so observers reacting to the success pair already see the new
        // payment data.
        paymentState.value = Resource.Success(result)
        paymentResultSource.value = "UPDATE_SURCHARGE" to Resource.Success(result)
    } catch (e: Throwable) {
        paymentResultSource.value = "UPDATE_SURCHARGE" to Resource.Error(e.unwrapError())
    }
}
