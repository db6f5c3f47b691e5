/*
 * Declares the Retrofit endpoints for orders, trips, pricing, payment, dispatch and routes, each
 * as a suspend call that returns the decoded response body. Most results arrive wrapped in
 * ResultResponse; updateTripStatus returns OrderDetail unwrapped. Paths that start with a slash
 * resolve from the host root rather than from the base URL path. This means getPaymentDetail,
 * updateSurcharge and findWay ignore any path prefix on the base URL.
 */
package net.zallerel.driver.base.api.order

import net.zallerel.driver.base.api.common.ResultResponse
import net.zallerel.driver.base.api.order.entities.AcceptOrderNowParamRequest
import net.zallerel.driver.base.api.order.entities.AcceptOrderNowResponse
import net.zallerel.driver.base.api.order.entities.CancelTransactionParamRequest
import net.zallerel.driver.base.api.order.entities.CreateOrderParamRequest
import net.zallerel.driver.base.api.order.entities.CreateOrderResponse
import net.zallerel.driver.base.api.order.entities.CreateTransactionParamRequest
import net.zallerel.driver.base.api.order.entities.EndRideRoadParamRequest
import net.zallerel.driver.base.api.order.entities.EstimateOrderHourParamRequest
import net.zallerel.driver.base.api.order.entities.EstimateRideRoadParamRequest
import net.zallerel.driver.base.api.order.entities.GetListAvailableServiceParamRequest
import net.zallerel.driver.base.api.order.entities.PaymentSurchargeRequest
import net.zallerel.driver.base.api.order.entities.UpdatePromotionParamRequest
import net.zallerel.driver.base.api.order.entities.UpdateTripStatusParamRequest
import net.zallerel.driver.base.api.order.entities.WayRequest
import net.zallerel.driver.base.entity.AvailableService
import net.zallerel.driver.base.entity.CancelReason
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.RideHourEstimate
import net.zallerel.driver.base.entity.RideMHUDEnd
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.RideTaxiEstimate
import net.zallerel.driver.base.entity.Surcharge
import net.zallerel.driver.base.entity.UpdateDispatchStatus
import net.zallerel.driver.base.entity.Way
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {

    /**
     * A null cancel_by leaves the parameter out of the request URL.
     */
    @GET("order/v1/public/list-cancel-codes")
    suspend fun getCancelOrderReason(@Query("cancel_by") driver: String?): ResultResponse<List<CancelReason>>

    @GET("/price/v1/public/driver/order/billing")
    suspend fun getPaymentDetail(
        @Query("order_id") orderId: String,
        @Query("fee_id") feeId: String
    ): ResultResponse<Payment>

    /**
     * A null last_order_id is left out of the URL, while limit is always sent.
     */
    @GET("order-statistic/v1/public/driver/list-driver-cancelled-orders")
    suspend fun getOrderHistoryCancel(
        @Query("last_order_id") orderId: String?,
        @Query("limit") limit: Int
    ): ResultResponse<List<OrderHistory>>

    /**
     * Each element of orderStatus becomes its own order_statuses parameter, and a null list or
     * null subStatus is left out. The parameters are the same as getOrderHistory, but this call
     * goes to the order service path instead of order-statistic.
     */
    @GET("order/v1/public/list-user-orders")
    suspend fun getOrderListBy(
        @Query("last_order_id") orderId: String?,
        @Query("limit") limit: Int,
        @Query("order_statuses") orderStatus: List<String>?,
        @Query("order_sub_statuses") subStatus: String?
    ): ResultResponse<List<OrderHistory>>

    @GET("order-statistic/v1/public/list-user-orders")
    suspend fun getOrderHistory(
        @Query("last_order_id") orderId: String?,
        @Query("limit") limit: Int,
        @Query("order_statuses") orderStatus: List<String>?,
        @Query("order_sub_statuses") subStatus: String?
    ): ResultResponse<List<OrderHistory>>

    @POST("order/v1/public/cancel-processing-pos-transaction")
    suspend fun cancelTransaction(@Body param: CancelTransactionParamRequest): ResultResponse<String>

    @POST("svc-management/v1/public/list-available-services")
    suspend fun getListAvailableService(@Body param: GetListAvailableServiceParamRequest): ResultResponse<List<AvailableService>>

    @POST("order/v1/public/create-pos-transaction")
    suspend fun createPaymentTransaction(@Body param: CreateTransactionParamRequest): ResultResponse<OrderTransaction>

    /**
     * fee_id is URL-encoded into the path and the surcharge body is sent with PUT, returning a
     * Payment.
     */
    @PUT("/price/v1/public/estimate/order/surcharge/{fee_id}")
    suspend fun updateSurcharge(
        @Path("fee_id") feeId: String,
        @Body request: PaymentSurchargeRequest
    ): ResultResponse<Payment>

    /**
     * All four query values are non-null and always sent; serviceId goes out under the key
     * external_id.
     */
    @GET("payment/v1/public/api/user-payment-method/for-pos")
    suspend fun getPaymentMethod(
        @Query("external_id") serviceId: String,
        @Query("country_code") countryCode: String,
        @Query("new_version_get_more_methods") newVersion: String,
        @Query("source") source: String
    ): ResultResponse<List<PaymentMethodResponse>>

    @POST("order-dispatch/v1/public/trips")
    suspend fun updateDispatchStatus(@Body param: UpdateDispatchRequestParam): ResultResponse<UpdateDispatchStatus>

    /**
     * Uses the same fee_id path pattern as updateSurcharge but resolves relative to the base URL,
     * and returns RideTaxiEnd instead of Payment.
     */
    @PUT("price/v1/public/estimate/order/voucher/{fee_id}")
    suspend fun updatePromotion(
        @Path("fee_id") feeId: String,
        @Body param: UpdatePromotionParamRequest
    ): ResultResponse<RideTaxiEnd>

    @POST("order/v1/public/accept-now-order")
    suspend fun acceptOrderNow(
        @Body param: AcceptOrderNowParamRequest,
    ): ResultResponse<AcceptOrderNowResponse>

    /**
     * No query parameters or body are sent.
     */
    @GET("order-statistic/v1/public/driver/ongoing-orders")
    suspend fun getOnGoing(): ResultResponse<List<OrderHistory>>

    @POST("price/v1/public/estimate/hail-a-cab/end-trip")
    suspend fun endRideRoad(@Body param: EndRideRoadParamRequest): ResultResponse<RideTaxiEnd>

    /**
     * Takes a raw RequestBody, so the caller picks the content type and encoding instead of the
     * converter serializing an object.
     */
    @POST("price/v1/public/estimate/mhud/end-trip")
    suspend fun endRideMHUD(@Body requestBody: RequestBody): ResultResponse<RideMHUDEnd>

    @POST("order/v2/public/create-order")
    suspend fun create(@Body param: CreateOrderParamRequest): ResultResponse<CreateOrderResponse>

    @GET("price/v1/public/surcharge/order/fee-type/{serviceId}")
    suspend fun getListSurcharge(@Path("serviceId") serviceId: String): ResultResponse<List<Surcharge>>

    /**
     * Unlike the other calls, the response is decoded straight into OrderDetail without the
     * ResultResponse wrapper, so the body's top-level shape must match OrderDetail itself.
     */
    @POST("order/v1/public/execute-path")
    suspend fun updateTripStatus(@Body param: UpdateTripStatusParamRequest): OrderDetail

    @POST("price/v1/public/estimate/hail-a-cab/on-trip")
    suspend fun estimateRideRoad(@Body param: EstimateRideRoadParamRequest): ResultResponse<RideTaxiEstimate>

    @POST("price/v1/public/estimate/hour-order")
    suspend fun estimateOrderHour(@Body param: EstimateOrderHourParamRequest): ResultResponse<RideHourEstimate>

    /**
     * The query string fixed in the template is sent on every call, next to the substituted id.
     */
    @GET("order/v2/public/orders/{id}?extra_components=path,fee,driver,customer,express,trip")
    suspend fun getTripDetail(@Path("id") id: String): ResultResponse<OrderDetail>

    /**
     * The provider query parameter is fixed in the path, and the WayRequest is sent as the body.
     */
    @POST("/maps/v1/public/route/calculate?provider=grabmap")
    suspend fun findWay(@Body paramRequest: WayRequest): ResultResponse<List<Way>>

}
