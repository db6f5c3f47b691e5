/*
 * Turns the current order into live, labelled figures for hourly-package and taxi-metered rides.
 * orderDetail and loading drive two estimate streams. Once the pickup stop is completed and
 * pricing is not MUHD, each stream asks its use case for a fresh estimate every 15 seconds. Two
 * info streams combine orderDetail, the matching estimate and textMap into the strings the UI
 * shows. Callers must supply orderDetail and keep loading false before any estimate is produced.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.hour

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.order3.OrderDetailUseCase
import app.order3.OrderHistoryUseCase
import app.order3.estimateOrderHour
import app.order3.estimateRideRoad
import util.floatOrDefault
import util.formatDecimal
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideTaxiEstimate
import net.zallerel.driver.base.entity.Service
import kotlin.coroutines.coroutineContext

/**
 * The hour stream calls estimateOrderHour on estimateOrderHourUseCase, and the taxi stream calls
 * estimateRideRoad on estimateOrderTaxiUseCase.
 */
class HourViewModel(
    private val estimateOrderHourUseCase: OrderDetailUseCase,
    private val estimateOrderTaxiUseCase: OrderHistoryUseCase
) : BaseViewModel() {

    /**
     * All values are preformatted strings; message is non-null only for MUHD orders that are in
     * process, and isShow is never set here, so it stays true.
     */
    data class RideHourInfo(
        val message: String?,
        val durationValue: String,
        val durationTitle: String,
        val distanceValue: String,
        val distanceTitle: String,
        val isShow: Boolean = true
    )

    /**
     * Unlike RideHourInfo, message is filled for every MUHD order regardless of status.
     */
    data class RideTaxiInfo(
        val message: String?,
        val priceTitle: String,
        val priceValue: String,
        val durationValue: String,
        val durationTitle: String,
        val distanceValue: String,
        val distanceTitle: String,
        val isShow: Boolean = true
    )

    /**
     * While this is null, all four derived streams stay silent.
     */
    val orderDetail = MutableLiveData<OrderDetail?>()
    /**
     * While true, both estimate streams skip their work, so no polling starts during a load.
     */
    val loading = MutableLiveData(false)

    /**
     * Only emits for RIDE_HOUR orders whose first PICK_UP path is COMPLETED; any failed guard ends
     * the block without emitting.
     */
    val rideHourEstimate = mergeLiveData<RideHourEstimate>(orderDetail, loading) {
        val detail = orderDetail.value ?: return@mergeLiveData
        val isLoading = loading.value ?: return@mergeLiveData
        if (isLoading) return@mergeLiveData
        if (detail.serviceType != Service.Type.RIDE_HOUR) return@mergeLiveData
        val pickupPath = detail.path.firstOrNull { it.type == Path.Type.PICK_UP }
            ?: return@mergeLiveData
        if (pickupPath.status != Path.Status.COMPLETED) return@mergeLiveData
        /**
         * MUHD orders get one empty estimate instead of polling, so the info stream below is no
         * longer blocked by a null estimate.
         */
        if (detail.pricingMode == OrderDetail.PricingMode.MUHD) {
            setIfNotEqual(RideHourEstimate())
            return@mergeLiveData
        }
        // Re-estimate every 15 seconds while active; failed requests are ignored.
        while (coroutineContext.isActive) {
            // detail is the snapshot taken when the block started, so every request in this loop
            // uses the same order values.
            val id = detail.id
            // A failed request leaves the previous estimate in place, and the loop simply waits
            // for the next round.
            runCatching {
                val estimate =
                    estimateOrderHourUseCase.estimateOrderHour(
                        orderId = id.orEmpty(),
                        hour = detail.rideHourPackageInfo?.hour?.toFloat().floatOrDefault(0f),
                        distance = detail.rideHourPackageInfo?.distance?.toFloat().floatOrDefault(0f),
                        paymentMethod = detail.paymentMethodStr.orEmpty(),
                        serviceTypeId = detail.service?.serviceId?.toIntOrNull() ?: 0,
                        atTime = pickupPath.completeTime ?: 0L
                    )
                setIfNotEqual(estimate)
            }
            // Waits 15000 ms between requests.
            delay(15000L)
        }
    }

    val rideHourEstimateInfo = mergeLiveDataVariant<RideHourInfo>(
        orderDetail,
        rideHourEstimate,
        textMap
    ) {
        val detail = orderDetail.value ?: return@mergeLiveDataVariant
        val textMap = this@HourViewModel.textMap.value ?: return@mergeLiveDataVariant
        if (detail.serviceType != Service.Type.RIDE_HOUR) return@mergeLiveDataVariant
        val status = detail.status
        val pricingMode = detail.pricingMode
        val estimate = rideHourEstimate.value
        val isMuhd = pricingMode == OrderDetail.PricingMode.MUHD
        val isInProcess = status == OrderDetail.Status.IN_PROCESS
        // In-process orders wait for the first estimate; other statuses fall back to the package
        // values in textMap.
        if (isInProcess && estimate == null) return@mergeLiveDataVariant
        val duration =
            if (isMuhd) {
                ""
            } else {
                if (isInProcess) {
                    estimate?.serviceEstimates?.firstOrNull()?.estimateInfos?.firstOrNull()?.durationDisplay
                        .orEmpty()
                } else {
                    // For a package hour of 2, hour.times(60) gives 120, which is formatted and
                    // replaced into the template's {actual_duration} placeholder, matched
                    // case-sensitively.
                    textMap["intrip_ridetaxiduration_des"]
                        ?.replace(
                            "{actual_duration}",
                            detail.rideHourPackageInfo?.hour?.times(60).formatDecimal(),
                            false
                        )
                        .orEmpty()
                }
            }
        val distance =
            if (isMuhd) {
                ""
            } else {
                if (isInProcess) {
                    estimate?.serviceEstimates?.firstOrNull()?.estimateInfos?.firstOrNull()?.distanceDisplay
                        .orEmpty()
                } else {
                    // The distance template gets the package distance formatted as is, with no
                    // unit conversion.
                    textMap["intrip_ridetaxidistance_des"]
                        ?.replace(
                            "{actual_distance}",
                            detail.rideHourPackageInfo?.distance.formatDecimal(),
                            false
                        )
                        .orEmpty()
                }
            }
        val priority =
            RideHourInfo(
                message = if (isMuhd && isInProcess) textMap["intrip_mhud_des"].orEmpty() else null,
                durationValue = duration,
                durationTitle = textMap["intrip_ridehourduration_title"].orEmpty(),
                distanceValue = distance,
                distanceTitle = textMap["intrip_ridehourdistance_title"].orEmpty()
            )
        // Emits only when the value differs and the stream is active.
        setIfChangedWhenActive(priority)
    }

    /**
     * Here the MUHD check runs before the pickup check, so MUHD taxi orders get an empty estimate
     * even before pickup completes.
     */
    val rideTaxiEstimate = mergeLiveData<RideTaxiEstimate>(orderDetail, loading) {
        val detail = orderDetail.value ?: return@mergeLiveData
        val isLoading = loading.value ?: return@mergeLiveData
        if (isLoading) return@mergeLiveData
        if (detail.serviceType != Service.Type.RIDE_TAXI) return@mergeLiveData
        if (detail.pricingMode == OrderDetail.PricingMode.MUHD) {
            setIfNotEqual(RideTaxiEstimate())
            return@mergeLiveData
        }
        val pickupPath = detail.path.firstOrNull { it.type == Path.Type.PICK_UP }
            ?: return@mergeLiveData
        if (pickupPath.status != Path.Status.COMPLETED) return@mergeLiveData
        // Re-estimate every 15 seconds while active; failed requests are ignored.
        while (coroutineContext.isActive) {
            // A null id is sent as an empty string, a non-numeric serviceId as 0, and a missing
            // completeTime as 0L.
            val id = detail.id.orEmpty()
            runCatching {
                val estimate =
                    estimateOrderTaxiUseCase.estimateRideRoad(
                        id = id,
                        serviceType = detail.service?.serviceId?.toIntOrNull() ?: 0,
                        atTime = pickupPath.completeTime ?: 0L
                    )
                setIfNotEqual(estimate)
            }
            delay(15000L)
        }
    }

    /**
     * No service-type check is needed because rideTaxiEstimate is only set for RIDE_TAXI orders;
     * nothing is emitted until an estimate exists.
     */
    val rideTaxiEstimateInfo = mergeLiveData<RideTaxiInfo>(
        orderDetail,
        rideTaxiEstimate,
        textMap
    ) {
        val detail = orderDetail.value ?: return@mergeLiveData
        val estimate = rideTaxiEstimate.value ?: return@mergeLiveData
        val textMap = this@HourViewModel.textMap.value ?: return@mergeLiveData
        val isMuhd = detail.pricingMode == OrderDetail.PricingMode.MUHD
        val priority =
            RideTaxiInfo(
                message = if (isMuhd) textMap["intrip_mhud_des"].orEmpty() else null,
                priceTitle = textMap["intrip_ridetaxiorderfee_title"].orEmpty(),
                priceValue = estimate.totalPayDisplay.orEmpty(),
                durationValue = estimate.durationDisplay.orEmpty(),
                durationTitle = textMap["intrip_ridehourduration_title"].orEmpty(),
                distanceValue = estimate.distanceDisplay.orEmpty(),
                distanceTitle = textMap["intrip_ridehourdistance_title"].orEmpty()
            )
        // Emits only when the value differs and the stream is active.
        setIfChangedWhenActive(priority)
    }
}
