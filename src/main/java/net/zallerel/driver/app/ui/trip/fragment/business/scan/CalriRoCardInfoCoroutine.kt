/*
 * Runs the fee update and then the card lookup for a scanned card as one suspend step on
 * CalriRoViewModel, and reports progress through resultLive. The fee update must come first
 * because the transaction it returns supplies the id for the card lookup. Both results, the
 * checksum and the payment method are bundled into one ResponseInfo, so observers see Loading
 * followed by a single Success or Error.
 */
package net.zallerel.driver.app.ui.trip.fragment.business.scan

import android.location.Location
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.Service
import app.core.queue.Resource
import app.order3.UpdateFeeUseCase
import errors.unwrapError
import net.zallerel.driver.base.entity.OrderTransaction

suspend fun CalriRoViewModel.getCardInfo(
    orderDetail: OrderDetail,
    customer: Customer?,
    promoInfo: RideTaxiEnd.PromoInfo?,
    orderCode: String,
    cardInfo: PaymentMethodResponse,
    location: Location,
    mifareChecksum: String,
) {
    try {
        resultLive.value = Resource.Loading

        // Only ride-taxi services send customer and promo details with the fee update; every other
        // service type, including a null service, sends null here.
        val rideTaxiEnd = if (orderDetail.service?.type == Service.Type.RIDE_TAXI) {
            RideTaxiEnd(
                customerId = customer?.id,
                customerName = customer?.name,
                customerPhoneNumber = customer?.phoneNumber,
                promoInfo = promoInfo
            )
        } else null

        val param = UpdateFeeUseCase.Param(
            orderCode,
            orderDetail,
            rideTaxiEnd,
            cardInfo,
            location.latitude,
            location.longitude
        )
        // The cast throws when the use case returns anything other than an OrderTransaction, and
        // the catch below turns that into an Error.
        val result = updateFeeUseCase.execute(param) as OrderTransaction

        // fetch card info
        val responseInfo = cardInfoUseCase.execute(
            result.transactionId ?: "",
            mifareChecksum
        )
        val result2 =
            CalriRoViewModel.ResponseInfo(mifareChecksum, cardInfo, result, responseInfo)
        resultLive.value = Resource.Success(result2)

    } catch (t: Throwable) {
        // Any failure in either use case ends here, so Loading is always followed by exactly one
        // final value.
        resultLive.value = Resource.Error(t.unwrapError())
    }
}
