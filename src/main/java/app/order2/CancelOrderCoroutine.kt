/*
 * Sends a REJECTED dispatch status for the current order and reports progress through
 * acceptStatus. Before the update, a CleverPushEventJob carrying driver id, order id and timestamp
 * is launched in a new IO scope, so it starts whatever the update's result is. Errors are mapped
 * with NetworkUtils.unwrapError, and a non-blank failMessage takes the same Error path as a thrown
 * failure.
 */
package app.order2

import app.alert.AnalyticsHolder
import app.alert.CleverPushEventJob
import app.common.AppException
import app.core.queue.Resource
import app.core.queue.successOrNull
import app.di.LocationHolder
import app.order3.DispatchStatusUpdater
import app.request.NetworkUtils.unwrapError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel
import common.isTrue

/**
 * Tách ra từ OrderViewModel.kt
 * Coroutine body cho OrderViewModel.cancel
 */
suspend fun cancelOrder(viewModel: OrderViewModel) {
	val orderId = viewModel.orderId.value ?: return
	val event = mapOf(
		"driver_id" to viewModel.sharedPrefs.getUserId(),
		"order_id" to orderId,
		"timestamp" to System.currentTimeMillis()
	)
	// The launched job belongs to its own scope: it is not awaited here and is not cancelled
	// together with the caller.
	CoroutineScope(Dispatchers.IO).launch {
		// The job is cast to a suspend block and invoked with the new scope as its receiver.
		@Suppress("UNCHECKED_CAST")
		(CleverPushEventJob(null, event, AnalyticsHolder()) as suspend CoroutineScope.() -> Unit)()
	}
	viewModel.acceptStatus.value = Resource.Loading
	try {
		viewModel.updateDispatchUseCase.updateDispatchStatus(
			param = DispatchStatusUpdater.DispatchStatusParam(
				orderId = orderId,
				status = "REJECTED",
				mode = viewModel.settingState.value?.successOrNull()?.data?.autoAccept.isTrue().let { if (it) "auto_accept" else "manual" },
				latitude = LocationHolder.lastLocation?.latitude,
				longitude = LocationHolder.lastLocation?.longitude
			)
		).also { response ->
			response.failMessage?.let { msg ->
				if (msg.isNotBlank()) {
					// failCode becomes the exception's code text and msg its message; the catch
					// below turns it into Resource.Error.
					throw AppException(
						response.failCode.toString(),
						4,
						msg
					)
				}
			}
		}
		// Reached only when the response carries no non-blank failMessage.
		viewModel.acceptStatus.value =  Resource.Success(true)
	} catch (t: Throwable) {
		viewModel.acceptStatus.value = Resource.Error(unwrapError(t))
	}
}
