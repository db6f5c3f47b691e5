/*
 * Declares the order, trip, price, route, payment and dispatch operations as suspend functions,
 * which must be called from a coroutine. The two methods that return a Flow of Resource are not
 * suspend, so they can be called outside a coroutine. Callers in app.order3 pass arguments by
 * position, so their order must match the parameter order declared here. Some results are a plain
 * Serializable or Unit, and callers cast or ignore them.
 */
package app.order4

import app.core.queue.Resource
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.AvailableService
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.PaymentSurcharge
import net.zallerel.driver.base.entity.PlaceDetail
import net.zallerel.driver.base.entity.Point
import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideMHUDEnd
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.RideTaxiEstimate
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Surcharge
import net.zallerel.driver.base.entity.UpdateDispatchStatus
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.entity.Way

/**
 * Orders, trips and their prices (OrderRepositoryImpl). The Kotlin form of the decompiled Java
 * interface OrderRepository.java beside it, which Kotlin can't implement; the parameter names are
 * the ones its callers pass by name.
 */
interface OrderRepository {
    /**
     * Takes the driver's latitude and longitude plus a code, and returns a String.
     */
    suspend fun acceptOrderNow(latitude: Double, longitude: Double, code: String): String

    /** The ongoing orders, again each time getOnGoing loads them. */
    fun getOnGoingAsync(): Flow<Resource<List<OrderHistory>>>

    /** One load of the ongoing orders through the fast endpoint. */
    fun getMainScope(): Flow<Resource<List<OrderHistory>>>

    suspend fun createOrder(point: PlaceDetail, serviceId: Int): String

    /**
     * Only orderId, externalId and status are required. Every other parameter is nullable, so a
     * call can leave out the cancel details, media, notes, location and merchant data.
     */
    suspend fun createOrderDetailed(
        orderId: String, externalId: String, status: String, cancelCode: Int?, cancelReasonText: String?,
        photos: List<String>?, images: List<String>?, notes: String?, latitude: Double?, longitude: Double?,
        type: String?, merchant: String?, merchantPhone: String?
    ): OrderDetail

    /**
     * Arguments given in RideEstimates' order (hour, distance, orderId, serviceTypeId,
     * paymentMethod, atTime) land by position: orderId goes into selectedServiceFeeId and atTime
     * into completeTimePickup.
     */
    suspend fun estimateOrderHour(
        orderTimeUp: Float, serviceDistanceRange: Float, selectedServiceFeeId: String, serviceId: Int,
        paymentMethod: String, completeTimePickup: Long
    ): RideHourEstimate

    /**
     * customer is required, while promotionCode and feeId may be null.
     */
    suspend fun endRideRoad(
        rideId: String, serviceId: Int, rideTime: Long, customer: Customer, promotionCode: String?, feeId: String?
    ): RideTaxiEnd

    suspend fun endRideMHUD(
        data: String, orderId: String, serviceId: String, paymentMethod: String, completeTimePickup: Long, freeId: String
    ): RideMHUDEnd

    /**
     * OrderHistoryUseCase.estimateRideRoad passes its id, serviceType and atTime straight into
     * these three parameters, in the same order.
     */
    suspend fun estimateRideRoad(orderId: String, serviceId: Int, startTime: Long): RideTaxiEstimate

    suspend fun getOrderHistory(lastOrderId: String?, limit: Int, orderStatus: List<OrderDetail.Status>): List<OrderHistory>

    /**
     * OrderReorderUseCase.build calls this with requireUserProfile set to false.
     */
    suspend fun getOrderDetail(orderId: String, requireUserProfile: Boolean): OrderDetail

    /**
     * Each point is a list of Doubles, and wayPoints is a list of such lists, so any number of
     * stops can sit between the origin and the destination.
     */
    suspend fun findWay(originCoord: List<Double>, destCoord: List<Double>, wayPoints: List<List<Double>>, vehicleType: Vehicle.Type): List<Way>

    suspend fun getCancelReasonOrder(cancelBy: String): List<Any>

    suspend fun getListAvailableService(pickups: List<Point>, vehicleModel: String, serviceTypes: List<Service.Type>, unitId: String): List<AvailableService>

    suspend fun getSurcharges(serviceId: String): List<Surcharge>

    suspend fun getOnGoingFast(): List<OrderHistory>

    suspend fun updatePromotion(
        data: String, orderId: String, serviceId: Int, orderTimeUp: Long, afterTimeUp: Customer,
        afterDistance: String, promoCode: String?
    ): RideTaxiEnd

    suspend fun getOnGoing(): List<OrderHistory>

    /**
     * Returns a plain Serializable, so a caller casts it to the type it expects.
     */
    suspend fun getLatestStatus(orderId: String, useCache: Boolean): Serializable

    suspend fun getOrderHistoryCancel(lastOrderId: String?, limit: Int): List<OrderHistory>

    suspend fun getPaymentDetail(orderId: String, orderCode: String): Payment

    suspend fun getPaymentMethod(orderServiceId: String, token: String, state: String): List<PaymentMethodResponse>

    /**
     * Returns nothing. surcharges uses the same PaymentSurcharge type that PaymentTypes calls
     * ServiceFee.
     */
    suspend fun getServiceOrders(feeId: String, surcharges: ArrayList<PaymentSurcharge>)

    /**
     * Customer, location and promoCode are nullable, while paymentMethod and paymentMethodId are
     * always required. The Serializable result must be cast by the caller.
     */
    suspend fun createPaymentTransaction(
        feeId: String, orderId: String, pointId: String, latitude: Double?, longitude: Double?,
        customerId: String?, customerPhoneNumber: String?, paymentMethod: String, paymentMethodId: String, promoCode: String?
    ): Serializable

    suspend fun getOrderStatus(orderId: String)

    /**
     * dispatchMode and the location may be null, and the answer comes back as an
     * UpdateDispatchStatus.
     */
    suspend fun updateDispatchStatus(orderId: String, status: String, dispatchMode: String?, latitude: Double?, longitude: Double?): UpdateDispatchStatus
}
