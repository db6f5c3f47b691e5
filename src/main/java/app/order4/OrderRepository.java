/*
 * Declares the repository's order operations in suspend style: most take a trailing continuation
 * and return Object, which by the Kotlin convention is either the result or the suspension marker.
 * Most continuation classes in this package re-enter a same-named method on OrderRepositoryImpl by
 * passing themselves as that last argument. getOrderFlow and getOrderStatusFlow take no
 * continuation and return a lo.e_2 directly.
 */
package app.order4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.PlaceDetail;
import net.zallerel.driver.base.entity.Vehicle;

import app.order3.UpdatePaymentContinuation;
import app.order3.UpdateTripStatusContinuation;

public interface OrderRepository {
	Object findWay(
			List origins,
			List destinations,
			bl.w_2 profile,
			Vehicle.Type vehicleType,
			ContinuationImpl continuation
	);

	Object endRideMHUD(
			String orderId,
			String driverId,
			String eventType,
			String timestamp,
			long delayMs,
			String paymentMethod,
			ContinuationImpl continuation
	);

	Object getOrderHistory(
			String orderId,
			int vehicleType,
			List extraParams,
			ContinuationImpl continuation
	);

	/**
	 * Declared to return Serializable rather than Object; the same holds for
	 * createPaymentTransaction and fetchOrderDetail.
	 */
	Serializable getTripDetail(
			String orderId,
			boolean override,
			ContinuationImpl continuation
	);

	Object updatePromotion(
			String orderId,
			String promoCode,
			int discountType,
			long totalAmount,
			Customer customer,
			String currency,
			String paymentMethod,
			ContinuationImpl continuation
	);

	/**
	 * latitude and longitude are boxed Doubles, so a caller may pass null for them, as it may in
	 * updateDispatchStatus and updateTripStatus.
	 */
	Serializable createPaymentTransaction(
			String orderId,
			String amount,
			String currency,
			Double latitude,
			Double longitude,
			String paymentMethod,
			String provider,
			String description,
			String reference,
			String note,
			ContinuationImpl continuation
	);

	Object estimateRideRoad(
			String orderId,
			int serviceId,
			long distanceMeters,
			ContinuationImpl continuation
	);

	Object endRideRoad(
			String orderId,
			int serviceId,
			long distanceMeters,
			Customer customer,
			String currency,
			String paymentMethod,
			ContinuationImpl continuation
	);

	Object getOnGoing(
			ContinuationImpl continuation
	);

	Object getOnGoingFast(
			ContinuationImpl continuation
	);

	/**
	 * Coordinates here are float, whereas acceptOrderNow takes them as double.
	 */
	Object estimateOrderHour(
			float latitude,
			float longitude,
			String pickupAddress,
			int vehicleType,
			String paymentMethod,
			long timestamp,
			ContinuationImpl continuation
	);

	Object getCancelReasonOrder(
			String orderId,
			ContinuationImpl continuation
	);

	Object getListSurcharge(
			String serviceId,
			ContinuationImpl continuation
	);

	Object updateDispatchStatus(
			String orderId,
			String status,
			String reason,
			Double latitude,
			Double longitude,
			ContinuationImpl continuation
	);

	lo.e_2 getOrderFlow();

	/**
	 * Same parameters as getTripDetail, but the continuation is a gl.i_2 rather than a
	 * ContinuationImpl; getStatus takes one as well.
	 */
	Serializable fetchOrderDetail(
			String orderId,
			boolean override,
			gl.i_2 continuation
	);

	/**
	 * updatePayment and updateTripStatus take their specific continuation types from app.order3
	 * instead of a general ContinuationImpl, so only those objects can be passed.
	 */
	Object updatePayment(
			String orderId,
			ArrayList payments,
			UpdatePaymentContinuation continuation
	);

	Object getPaymentMethod(
			String orderId,
			String token,
			String driverId,
			ContinuationImpl continuation
	);

	Object getOrderHistoryCancel(
			String orderId,
			int page,
			ContinuationImpl continuation
	);

	Object getListAvailableService(
			List addOnIds,
			String currency,
			List extraParams,
			String paymentMethod,
			ContinuationImpl continuation
	);

	/**
	 * serviceId is a boxed Integer, so it may be null here, unlike the int serviceId of
	 * estimateRideRoad and endRideRoad.
	 */
	Object updateTripStatus(
			String orderId,
			String status,
			String reason,
			Integer serviceId,
			String paymentMethod,
			List images,
			List surcharges,
			String note,
			Double latitude,
			Double longitude,
			String address,
			String token,
			String driverId,
			UpdateTripStatusContinuation continuation
	);

	Object getPaymentDetail(
			String orderId,
			String token,
			ContinuationImpl continuation
	);

	Object acceptOrderNow(
			double latitude,
			double longitude,
			String orderId,
			ContinuationImpl continuation
	);

	Object createOrder(
			PlaceDetail place,
			int serviceId,
			ContinuationImpl continuation
	);

	Object getStatus(
			String orderId,
			gl.i_2 continuation
	);

	lo.e_2 getOrderStatusFlow();
}
