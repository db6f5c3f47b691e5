/*
 * Sends an ACCEPTED dispatch status for the current order, with the last known location and a mode
 * of auto_accept or manual taken from loaded settings, and reports progress through
 * acceptLoadingState. A non-blank failMessage in the response is thrown as an AppException, so it
 * reaches the same Error path as a failed call. The analytics event is logged after Success or
 * Error, but not when orderId is null or the coroutine is cancelled.
 */
package app.order2

import analytics.tracking.AnalyticsLogger
import app.common.AppException
import app.core.queue.Resource
import app.core.queue.successOrNull
import app.di.LocationHolder
import app.order3.DispatchStatusUpdater
import errors.toDomainError
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel
import common.isTrue
import kotlin.coroutines.cancellation.CancellationException

/**
 * Tách ra từ OrderViewModel.kt
 * Coroutine body cho OrderViewModel.accept
 */
suspend fun acceptOrder(viewModel: OrderViewModel) {
	// Without an order id nothing is posted and nothing is logged.
	val orderId = viewModel.orderId.value ?: return
	// Null unless the detail state holds a Success; customer_id is then logged as "".
	val order = viewModel.orderDetailState.value?.successOrNull()?.data
	viewModel.acceptLoadingState.postValue(Resource.Loading)
	try {
		viewModel.updateDispatchUseCase.updateDispatchStatus(
			param = DispatchStatusUpdater.DispatchStatusParam(
				orderId = orderId,
				status = "ACCEPTED",
				mode = viewModel.settingState.value?.successOrNull()?.data?.autoAccept.isTrue().let { if (it) "auto_accept" else "manual" },
				latitude = LocationHolder.lastLocation?.latitude,
				longitude = LocationHolder.lastLocation?.longitude
			)
		).also { response ->
			response.failMessage?.let { msg ->
				if (msg.isNotBlank()) {
					throw AppException(
						response.failCode.toString(),
						4,
						msg
					)
				}
			}
		}
		viewModel.acceptLoadingState.postValue(Resource.Success(true))
	} catch (t: Throwable) {
		// Rethrown so cancellation propagates; no Error is posted and the analytics line below is
		// skipped.
		if (t is CancellationException) throw t
		viewModel.acceptLoadingState.postValue(Resource.Error(t.toDomainError()))
	}


	AnalyticsLogger.logAnalytics("acceptorder_accept_click", "order_id" to orderId, "customer_id" to (order?.customer?.id ?: ""), "driver_id" to viewModel.sharedPrefs.getUserId()
	)
}
