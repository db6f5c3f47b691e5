/*
 * Implements the order repository on top of OrderApi: each method builds a request object from its
 * arguments, calls the API and unwraps the `data` field of the reply. Most calls throw
 * IllegalStateException via `error` when `data` is null, while list lookups and the dispatch
 * update fall back to an empty or default value. Trip details are kept in a concurrent per-order
 * cache that only the detail lookup reads and writes. The ongoing-order list is pushed into
 * LiveData by `getOnGoing`, and `getOnGoingAsync` turns that LiveData into a Flow, so later
 * refreshes from any caller reach existing collectors.
 */
package app.order4

import androidx.lifecycle.MutableLiveData
import app.common.AppException
import app.core.queue.Resource
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import net.zallerel.driver.base.entity.AvailableService
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.Point
import net.zallerel.driver.base.entity.Surcharge
import net.zallerel.driver.base.entity.Way
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.zallerel.driver.base.api.order.OrderApi
import net.zallerel.driver.base.api.order.UpdateDispatchRequestParam
import net.zallerel.driver.base.api.order.entities.AcceptOrderNowParamRequest
import net.zallerel.driver.base.api.order.entities.CancelTransactionParamRequest
import net.zallerel.driver.base.api.order.entities.CreateOrderParamRequest
import net.zallerel.driver.base.api.order.entities.CreateTransactionParamRequest
import net.zallerel.driver.base.api.order.entities.EndRideRoadParamRequest
import net.zallerel.driver.base.api.order.entities.EstimateOrderHourParamRequest
import net.zallerel.driver.base.api.order.entities.EstimateRideRoadParamRequest
import net.zallerel.driver.base.api.order.entities.GetListAvailableServiceParamRequest
import net.zallerel.driver.base.api.order.entities.PaymentSurchargeParamRequest
import net.zallerel.driver.base.api.order.entities.PaymentSurchargeRequest
import net.zallerel.driver.base.api.order.entities.ProofOfWorkParamRequest
import net.zallerel.driver.base.api.order.entities.UpdatePromotionParamRequest
import net.zallerel.driver.base.api.order.entities.UpdateTripStatusParamRequest
import net.zallerel.driver.base.api.order.entities.WayRequest
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentSurcharge
import net.zallerel.driver.base.entity.PlaceDetail
import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideMHUDEnd
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.RideTaxiEstimate
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.UpdateDispatchStatus
import net.zallerel.driver.base.entity.Vehicle
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds no state of its own beyond the cache and two LiveData holders, so one instance can be
 * shared by every caller that needs the same cache and ongoing-list stream.
 */
class OrderRepositoryImpl(private val orderApi: OrderApi) : OrderRepository {

    /**
     * Keyed by order id and holds details of orders that are not yet COMPLETED or CANCELLED;
     * entries are replaced on every fresh fetch and removed once a fetch shows a final status.
     */
    private val detailCache = ConcurrentHashMap<String, OrderDetail>()

    /**
     * Written with `setValue` by `getOnGoingFast`, which is why that method must run on the main
     * thread.
     */
    private val onGoingOrders: MutableLiveData<List<OrderHistory>?> = MutableLiveData()

    /**
     * Fed with `postValue` by `getOnGoing` from any thread and observed as a Flow by
     * `getOnGoingAsync`; a null value is mapped to an empty list for collectors.
     */
    private val orderListLiveData = MutableLiveData<List<OrderHistory>?>()

    /**
     * The offer id is sent as the request's `code`, and the accepted order's id comes back from
     * the reply.
     */
    override suspend fun acceptOrderNow(
        latitude: Double,
        longitude: Double,
        offerId: String
    ): String = orderApi.acceptOrderNow(
        AcceptOrderNowParamRequest(
            code = offerId,
            latitude = latitude,
            longitude = longitude
        )
    ).data?.orderId ?: error("")

    /**
     * Emits Loading, refreshes once, then keeps relaying every later value of the shared list, so
     * the flow never completes on its own.
     */
    override fun getOnGoingAsync(): Flow<Resource<List<OrderHistory>>> = flow {
        emit(Resource.Loading)
        // `emit` can be called inside `onFailure` because that lambda is inline, so the Error
        // reaches the collector before the LiveData stream starts.
        val failed = runCatching { getOnGoing() }.onFailure { emit(Resource.Error(it)) }.isFailure
        // After a failure the list held from before is not replayed over the error; later updates still come.
        emitAll(orderListLiveData.asFlow().drop(if (failed && orderListLiveData.value != null) 1 else 0).map { Resource.Success(it.orEmpty()) })
    }

    /**
     * Emits exactly one Success or Error and then completes; unlike `getOnGoingAsync` it does not
     * follow later updates.
     */
    override fun getMainScope(): Flow<Resource<List<OrderHistory>>> = flow {
        emit(runCatching { Resource.Success(getOnGoingFast()) }.getOrElse { Resource.Error(it) })
    }

    /**
     * Sends a single-point RIDE_TAXI order built from one place and returns the new order id.
     */
    override suspend fun createOrder(point: PlaceDetail, serviceId: Int): String {
        // Blank parts are dropped and the rest trimmed, so number "12 " and street "Main St" give
        // "12, Main St".
        var shortAddress = listOfNotNull(
            point.addressNumber?.takeIf { it.isNotBlank() },
            point.street?.takeIf { it.isNotBlank() }
        ).joinToString(", ") { it.trim() }
        // When both parts are missing or blank, the text before the first comma of the label is
        // used untrimmed, so "Cafe A, District 1" gives "Cafe A".
        if (shortAddress.isBlank())
            shortAddress = point.label?.split(",")?.firstOrNull() ?: ""

        // Sometimes, textAddress size exceeds 100
        var address2 = point.label ?: ""
        // Drops the last comma-separated segment until the text is under 100 characters or no
        // comma remains, so a 120-character label without commas is sent unchanged.
        while (address2.length >= 100 && address2.contains(",")) {
            // After one pass "A, B, C" becomes "A,B": the pieces are trimmed and rejoined with a
            // bare comma.
            address2 = address2.split(",")
                .toMutableList()
                .apply { removeAt(lastIndex) }
                .joinToString(",") { it.trim() }
        }

        val points = listOf(
            CreateOrderParamRequest.PlaceParamRequest(
                latitude = point.latitude,
                longitude = point.longitude,
                address = address2,
                placeId = point.placeId,
                shortAddress = shortAddress
            )
        )

        val param = CreateOrderParamRequest(
            serviceId = serviceId,
            serviceType = Service.Type.RIDE_TAXI.value,
            points = points
        )

        return orderApi.create(param).data?.id ?: error("")
    }

    /**
     * Sends a trip-status update and returns the resulting detail; arguments are passed by
     * position, so their order must match UpdateTripStatusParamRequest.
     */
    override suspend fun createOrderDetailed(
        orderId: String,
        driverId: String,
        currentStatus: String,
        newPlanId: Int?,
        reason: String?,
        vehicleNumberPlatePhotos: List<String>?,
        autoTollActivationPhotos: List<String>?,
        actionType: String?,
        latitude: Double?,
        longitude: Double?,
        customerToken:String?,
        customerId:String?,
        customerPhoneNumber:String?
        ): OrderDetail = orderApi.updateTripStatus(
        UpdateTripStatusParamRequest(
            currentStatus,
            driverId,
            orderId,
            newPlanId,
            reason,
            if (vehicleNumberPlatePhotos == null && autoTollActivationPhotos == null) null else ProofOfWorkParamRequest(
                latitude,
                longitude,
                vehicleNumberPlatePhotos,
                autoTollActivationPhotos
            ),
            actionType,
            latitude,
            longitude,
            customerToken,
            customerId,
            customerPhoneNumber
        )
    )

    /**
     * The single service id is wrapped in a one-element list because the request carries a list of
     * services.
     */
    override suspend fun estimateOrderHour(
        totalHours: Float,
        totalKm: Float,
        orderId: String,
        serviceId: Int,
        paymentMethod: String,
        startTime: Long
    ): RideHourEstimate = orderApi.estimateOrderHour(
        EstimateOrderHourParamRequest(
            totalHours,
            totalKm,
            orderId,
            startTime,
            arrayListOf(serviceId),
            paymentMethod
        )
    ).data ?: error("")

    /**
     * Only the customer's phone number and name are taken from the Customer object.
     */
    override suspend fun endRideRoad(
        feeId: String,
        serviceId: Int,
        distance: Long,
        customer: Customer,
        paymentMethodType: String?,
        orderId: String?,
    ): RideTaxiEnd = orderApi.endRideRoad(
        EndRideRoadParamRequest(
            orderId,
            feeId,
            serviceId,
            distance,
            customer.phoneNumber,
            customer.name,
            paymentMethodType
        )
    ).data ?: error("")

    /**
     * Merges the fields below into the JSON in `content` and posts the raw body, so any key of the
     * same name in `content` is overwritten.
     */
    override suspend fun endRideMHUD(
        content: String,
        orderId: String,
        serviceId: String,
        paymentMethod: String,
        completeTime: Long,
        feeId: String
    ): RideMHUDEnd {
        // Any failure while parsing or building the JSON is replaced by
        // AppException("QR_INVALIDATE"), and the original cause is discarded.
        val body = runCatching {
            JSONObject(content).apply {
                put("order_id", orderId)
                // A numeric id is sent as a JSON number and any other id as a string, so "7"
                // becomes 7 while "A7" stays "A7".
                put("service_id", serviceId.toIntOrNull() ?: serviceId)
                put("complete_time", completeTime)
                put("payment_method", paymentMethod)
                put("fee_id", feeId)
            }.toString()
        }.getOrElse { throw AppException("QR_INVALIDATE") }

        return orderApi.endRideMHUD(
            body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).data ?: error("")
    }

    override suspend fun estimateRideRoad(
        offerId: String,
        serviceId: Int,
        distance: Long
    ): RideTaxiEstimate = orderApi.estimateRideRoad(
        EstimateRideRoadParamRequest(
            offerId,
            serviceId,
            distance
        )
    ).data ?: error("")

    /**
     * Status filters are sent as their string values along with the fixed "RETURNING" argument.
     */
    override suspend fun getOrderHistory(
        cursor: String?,
        limit: Int,
        filterStatus: List<OrderDetail.Status>
    ): List<OrderHistory> = orderApi.getOrderHistory(
        cursor,
        limit,
        filterStatus.map { it.value },
        "RETURNING"
    ).data ?: error("")

    /**
     * With `keepHistory` true a cached detail is returned without a network call; with it false
     * the API is always called, and the cache is still refreshed.
     */
    override suspend fun getOrderDetail(orderId: String, keepHistory: Boolean): OrderDetail {
        if (keepHistory) {
            detailCache[orderId]?.also {
                return it
            }
        }
        val data = orderApi.getTripDetail(orderId).data ?: error("")

        //fetch fee
        if (listOf(OrderDetail.Status.COMPLETED).contains(data.status)) {
            // For a completed order with a fee, the net income and distance fields are filled in
            // from the payment detail before the object is cached or returned.
            data.fee?.id?.let { feeId ->
                runCatching {
                    val payment = getPaymentDetail(data.id ?: "", feeId)
                    data.netIncome = payment.netIncome
                    data.distanceFromPayment = payment.distance
                    data.distanceUnitFromPayment = payment.distanceUnit
                }
            }
        }

        runCatching {
            // Final statuses are evicted so they are never served from the cache; every other
            // status stores the fetched object, including any fields set above.
            if (listOf(OrderDetail.Status.COMPLETED, OrderDetail.Status.CANCELLED).contains(data.status)) {
                detailCache.remove(orderId)
            }
            else {
                detailCache[orderId] = data
            }
        }
        return data
    }

    override suspend fun findWay(
        from: List<Double>,
        to: List<Double>,
        stops: List<List<Double>>,
        vehicleType: Vehicle.Type
    ): List<Way> {
        // Only BIKE maps to "Motorcycle"; every other vehicle type asks for a "Car" route.
        val travelMode =  if (vehicleType == Vehicle.Type.BIKE) "Motorcycle" else "Car"
        // A reply without data yields an empty route list rather than an error.
        return orderApi.findWay(WayRequest(from, to, stops, travelMode = travelMode)).data ?: emptyList()
    }

    override suspend fun getCancelReasonOrder(orderId: String): List<Any> =
        orderApi.getCancelOrderReason(orderId).data ?: error("")

    /**
     * The category is sent as `unitId` and the inquiry as `vehicleModel`.
     */
    override suspend fun getListAvailableService(
        destinations: List<Point>,
        inquiry: String,
        filter: List<Service.Type>,
        category: String
    ): List<AvailableService> = orderApi.getListAvailableService(
        GetListAvailableServiceParamRequest(
            unitId = category,
            vehicleModel = inquiry,
            pickups = destinations,
            serviceTypes = filter.map { it.value }
        )
    ).data ?: emptyList()

    override suspend fun getSurcharges(offerId: String): List<Surcharge> =
        orderApi.getListSurcharge(offerId).data ?: emptyList()

    /**
     * Calls `setValue`, which LiveData allows only on the main thread.
     */
    override suspend fun getOnGoingFast(): List<OrderHistory> {
        val result = orderApi.getOnGoing().data ?: error("")
        onGoingOrders.value = result
        return result
    }

    override suspend fun updatePromotion(
        orderTransactionId: String,
        orderId: String,
        serviceId: Int,
        distance: Long,
        customer: Customer,
        paymentMethodId: String,
        paymentMethodType: String?
    ): RideTaxiEnd = orderApi.updatePromotion(
        orderTransactionId,
        UpdatePromotionParamRequest(
            orderId,
            serviceId,
            distance,
            paymentMethodType,
            customer.customerId,
            paymentMethodId,
            customer.phoneNumber
        )
    ).data ?: error("")

    /**
     * Fetches only the first page of up to 100 orders in the four listed statuses.
     */
    override suspend fun getOnGoing(): List<OrderHistory> {
        val result = orderApi.getOrderListBy(
            null,
            100,
            listOf(
                OrderDetail.Status.ASSIGNED,
                OrderDetail.Status.IN_PROCESS,
                OrderDetail.Status.FINDING,
                OrderDetail.Status.COMPLETED,
            ).map { it.value },
            "RETURNING"
        ).data ?: error("")

        // `postValue` allows this to run off the main thread; collectors of `getOnGoingAsync` see
        // the new list once it is delivered.
        orderListLiveData.postValue(result)
        return result
    }

    /**
     * Delegates to `getOrderDetail`, so the flag decides whether a cached detail may be returned.
     */
    override suspend fun getLatestStatus(orderId: String, useCadche: Boolean): Serializable =
        getOrderDetail(orderId, useCadche)

    override suspend fun getOrderHistoryCancel(
        offerId: String?,
        limit: Int
    ): List<OrderHistory> =
        orderApi.getOrderHistoryCancel(offerId, limit).data ?: error("")

    override suspend fun getPaymentDetail(
        offerId: String,
        transactionId: String
    ): Payment = orderApi.getPaymentDetail(
        offerId,
        transactionId
    ).data ?: error("")

    /**
     * The fixed "service_management" argument is sent with every request.
     */
    override suspend fun getPaymentMethod(
        orderId: String,
        customerId: String,
        customerPhone: String
    ): List<PaymentMethodResponse> = orderApi.getPaymentMethod(
        orderId,
        customerId,
        customerPhone,
        "service_management"
    ).data ?: emptyList()

    /**
     * Sends each surcharge's name as its type along with its value; the API reply is not read.
     */
    override suspend fun getServiceOrders(offerId: String, orderSurcharges: ArrayList<PaymentSurcharge>) {
        orderApi.updateSurcharge(
            offerId,
            PaymentSurchargeRequest(orderSurcharges.map {
                PaymentSurchargeParamRequest(
                    type = it.name,
                    value = it.value
                )
            })
        )
    }

    /**
     * Arguments are passed by position and not in parameter order (the phone number comes before
     * the promo code), so the order must match CreateTransactionParamRequest.
     */
    override suspend fun createPaymentTransaction(
        orderId: String,
        paymentMethod: String,
        amount: String,
        latitude: Double?,
        longitude: Double?,
        orderCode: String?,
        customerId: String?,
        customerPhoneNumber: String,
        customerSourceId: String,
        promoCode:String?
    ): Serializable = orderApi.createPaymentTransaction(
        CreateTransactionParamRequest(
            orderId,
            paymentMethod,
            amount,
            latitude,
            longitude,
            orderCode,
            customerPhoneNumber,
            promoCode,
            customerSourceId,
            customerId
        )
    ).data ?: error("")

    /**
     * Sends a cancel-transaction request for the order; the reply is ignored, so only an exception
     * from the API reaches the caller.
     */
    override suspend fun getOrderStatus(orderId: String) {
        orderApi.cancelTransaction(
            CancelTransactionParamRequest(orderId)
        )
    }

    override suspend fun updateDispatchStatus(
        tripStatus: String,
        driverStatus: String,
        driverId: String?,
        latitude: Double?,
        longitude: Double?
    ): UpdateDispatchStatus {
        val request = UpdateDispatchRequestParam(
            tripStatus,
            driverStatus,
            driverId,
            latitude,
            longitude
        )
        // A reply without data yields a default UpdateDispatchStatus instead of throwing.
        return orderApi.updateDispatchStatus(request).data ?: UpdateDispatchStatus()
    }

}
