/*
 * Publishes the order id and its detail to the view model's live data. A passed-in detail is used
 * directly; otherwise the detail is fetched by id, posting Loading first, then Success or an
 * unwrapped Error.
 */
package app.trip.coroutines

import errors.unwrapError
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.base.entity.OrderDetail
import app.core.queue.Resource
import app.order3.OrderDetailFetcher
import kotlin.coroutines.cancellation.CancellationException

suspend fun TripGlobalViewModel.update(
    orderId: String?,
    orderDetail: OrderDetail?,
) {
    // An explicit orderId takes precedence over the detail's id, and with neither nothing is
    // posted.
    val id = orderId ?: orderDetail?.id ?: return
    orderIdLive.postValue(id)
    if (orderDetail != null) {
        orderDetailSource.postValue(Resource.Success(orderDetail))
        return
    }
    try {
        orderDetailSource.postValue(Resource.Loading)
        val newOrderDetail = getTripDetailUseCase.fetchOrderDetail(OrderDetailFetcher.Param(id)) as OrderDetail
        orderDetailSource.postValue(Resource.Success(newOrderDetail))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        orderDetailSource.postValue(Resource.Error(e.unwrapError()))
    }
}
