/*
 * Fetches an order's detail through the repository and wraps it in Resource.Success. Any Throwable
 * becomes an api_log analytics event plus a Resource.Error holding the unwrapped error. The caller
 * runs this on the IO dispatcher.
 */
package app.order.accept

import app.core.queue.Resource
import analytics.tracking.AnalyticsLogger
import app.request.NetworkUtils.toErrorCode
import errors.unwrapError
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel
import net.zallerel.driver.base.entity.OrderDetail
import java.util.UUID

/**
 * Lấy chi tiết đơn theo [orderId]; khi lỗi thì ghi sự kiện `api_log` và trả về [Resource.Error].
 */
object OngoingOrderFetcher {

    suspend fun run(model: OngoingMainViewModel, orderId: String): Resource<OrderDetail> {
        val sessionId = UUID.randomUUID().toString()
        // The URL is built only for the log record and is not used by the request itself.
        val url = model.sharedPrefs.getBaseUrl() + "order/v2/public/orders/" + orderId +
                "?extra_components=path,fee,driver,customer,express,trip"
        return try {
            val detail = model.getOrderDetailUseCase.orderRepository.getOrderDetail(orderId, false)
            Resource.Success(detail)
        } catch (e: Throwable) {
            val ex = e.unwrapError()
            val userId = model.sharedPrefs.userId
            // session_id comes from the stored prefs session, while trace_id uses the UUID
            // generated fresh for each call.
            val errorId = model.sharedPrefs.sessionId.toString()
            val timestamp = System.currentTimeMillis().toString()
            AnalyticsLogger.logAnalytics(
                "api_log",
                "user_id" to userId,
                "session_id" to errorId,
                "timestamp" to timestamp,
                "endpoint" to url,
                "http_code" to toErrorCode(ex),
                "error_code" to toErrorCode(ex),
                "trace_id" to sessionId
            )
            Resource.Error(e.unwrapError())
        }
    }
}
