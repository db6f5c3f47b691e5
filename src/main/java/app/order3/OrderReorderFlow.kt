package app.order3

import app.core.queue.Resource
import app.request.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.zallerel.driver.base.entity.OrderDetail

/** The detail of order [id] as one result: Success, or Error when it can't be loaded. */
fun OrderReorderUseCase.build(id: String?): Flow<Resource<OrderDetail>> = flow {
    val result = try {
        Resource.Success(orderRepository.getOrderDetail(id ?: "", false))
    } catch (e: Throwable) {
        Resource.Error(NetworkUtils.unwrapError(e))
    }
    emit(result)
}
