/*
 * Holds the state of one order's payment screen and runs the calls that change its payment method
 * or recompute its promotion. orderDetail feeds two derived ids: the detail id, together with
 * orderCode, drives a payment-detail fetch into paymentState, and the service id drives the
 * payment-method and surcharge fetches. updatePaymentMethod and cancelTransaction run on the IO
 * dispatcher. Each posts Loading and then Success or Error into a source keyed by the caller's
 * order code, and a distinct wrapper turns that value into an Event. Several getters expose the
 * same LiveData under other names, so screens that observe different names share one object.
 */
package net.zallerel.driver.app.ui.trip.view.payment

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import errors.unwrapError
import app.support.awaitFirst
import extensions.collectIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui4.Event
import app.ui4.exceptionHandler as coroutineExceptionHandler
import app.ui4.distinctLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderTransaction
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Surcharge
import app.core.queue.Resource
import app.order3.AuthOrderUseCase
import app.order3.FeeUpdateUseCase
import app.order3.OrderCancellationUseCase
import app.order3.OrderStatusUseCase
import app.order3.OrderTrackingUseCase
import app.order3.RideTaxiEndUseCase
import app.order3.UpdateFeeUseCase

/**
 * Three of these use cases are never invoked here; only their orderRepository or authSharedPrefs
 * is reached through them.
 */
class PaymentGlobalViewModel(
    internal val updatePaymentUseCase: FeeUpdateUseCase,
    private val createPaymentUseCase: UpdateFeeUseCase,
    private val updatePromotionUseCase: RideTaxiEndUseCase,
    private val getPaymentMethodUseCase: AuthOrderUseCase,
    private val getPaymentDetailUseCase: OrderTrackingUseCase,
    private val getListSurchargeUseCase: OrderCancellationUseCase,
    val cancelTransactionUseCase: OrderStatusUseCase,
) : BaseViewModel() {
    /**
     * LiveData
     */
    val orderCode = MediatorLiveData<String>()
    val customer = MediatorLiveData<Customer>()
    /**
     * updatePaymentMethod takes its first value, so it must be set before a payment-method change
     * can go past Loading.
     */
    val currentLocation = MediatorLiveData<Location>()
    val isProcessing = MediatorLiveData<Boolean>()
    val feeExpired = MediatorLiveData<Boolean>()
    /**
     * cancelTransaction overwrites this, and updatePaymentMethod copies it into the RideTaxiEnd it
     * sends.
     */
    val promoInfo = MediatorLiveData<RideTaxiEnd.PromoInfo>()
    val orderDetail = MediatorLiveData<OrderDetail>()

    val orderDetailId: MediatorLiveData<String> =
        mergeLiveData(this, orderDetail) {
            // A null id leaves the previous id in place, so paymentState is not asked to fetch
            // without one.
            orderDetail.value?.id?.let { this.setIfNotEqual(it) }
        }

    private val orderServiceId: MediatorLiveData<String> =
        mergeLiveData(this, orderDetail) {
            orderDetail.value?.service?.serviceId?.let { this.setIfNotEqual(it) }
        }

    val paymentState: MediatorLiveData<Resource<Payment>> =
        mergeLiveData(this, orderCode, orderDetailId) {
            // Either value missing returns without touching the state, so paymentState keeps
            // whatever it held before.
            val orderId = orderCode.value ?: return@mergeLiveData
            val detailId = orderDetailId.value ?: return@mergeLiveData
            kotlin
                .runCatching {
                    // Loading is set first, so observers see Loading followed by Success or by an
                    // Error built from unwrapError.
                    this.value = Resource.Loading
                    val result =
                        getPaymentDetailUseCase.orderRepository.getPaymentDetail(
                            detailId,
                            orderCode = orderId,
                        )
                    this.value = Resource.Success(result)
                }.onFailure {
                    this.value = Resource.Error(it.unwrapError())
                }
        }

    val payment: MediatorLiveData<Payment> =
        mergeLiveData(this, paymentState) {
            // Only Success is copied, so during a refetch or after an error, payment keeps the
            // last good Payment.
            if (paymentState.value is Resource.Success) {
                this.value = (paymentState.value as Resource.Success).data
            }
        }

    val paymentMethodState: MediatorLiveData<Resource<List<PaymentMethodResponse>>> =
        mergeLiveData(this, orderServiceId) {
            val serviceId = orderServiceId.value ?: return@mergeLiveData
            kotlin
                .runCatching {
                    // The token is read from prefs on every recompute, and the method list is
                    // always requested with state "qr".
                    val token = getPaymentMethodUseCase.authSharedPrefs.accessToken
                    val result =
                        getPaymentMethodUseCase.orderRepository.getPaymentMethod(
                            orderServiceId = serviceId,
                            token = token,
                            state = "qr",
                        )
                    // Unlike surchargeListState, no Loading is set here, so observers see only
                    // Success or Error.
                    this.value = Resource.Success(result)
                }.onFailure {
                    this.value = Resource.Error(it.unwrapError())
                }
        }

    val surchargeListState: MediatorLiveData<Resource<List<Surcharge>>> =
        mergeLiveData(this, orderServiceId) {
            val serviceId = orderServiceId.value ?: return@mergeLiveData
            // Loading is set before the fetch, and a failure is stored as Error in the same way.
            this.setIfNotEqual(Resource.Loading)

            kotlin
                .runCatching {
                    val result =
                        getListSurchargeUseCase.orderRepository.getSurcharges(serviceId)
                    this.value = Resource.Success(result)
                }.onFailure {
                    this.setIfNotEqual(Resource.Error(it.unwrapError()))
                }
        }

    /**
     *  MediatorLiveData:
     */

    val paymentMethodUpdateSource = MediatorLiveData<Pair<String, Resource<Pair<RideTaxiEnd, Payment>>>>()
    /**
     * The key string travels beside each result, and the Resource is wrapped in an Event, as the
     * declared type shows.
     */
    val paymentMethodUpdates: MediatorLiveData<Pair<String, Event<Resource<Pair<RideTaxiEnd, Payment>>>>> = distinctLiveData(paymentMethodUpdateSource)

    internal val paymentResultSource = MediatorLiveData<Pair<String, Resource<Payment>>>()
    val paymentResults: MediatorLiveData<Pair<String, Event<Resource<Payment>>>> = distinctLiveData(paymentResultSource)
    /**
     * This returns the very same object as paymentResultSource, so values posted to either name
     * are seen under both.
     */
    val orderStatusErrorSource: MediatorLiveData<Pair<String, Resource<Payment>>> get() = paymentResultSource
    /** The order the payment belongs to, as the surcharge screen follows it. */
    val paymentSuccessState: MediatorLiveData<OrderDetail> get() = orderDetail

    val promotionResultSource = MediatorLiveData<Pair<String?, Resource<*>>>()
    val promotionResults: MediatorLiveData<Pair<String?, Event<Resource<*>>>> = distinctLiveData(promotionResultSource)

    /**
     * updatePaymentMethod writes here, so cancelResults and transaction carry payment-method
     * changes.
     */
    val cancelResultSource = MediatorLiveData<Pair<String?, Resource<OrderTransaction?>>>()
    val cancelResults: MediatorLiveData<Pair<String?, Event<Resource<OrderTransaction?>>>> = distinctLiveData(cancelResultSource)

    /** The order whose payment method the method screen marks as chosen. */
    val paymentMethod: MediatorLiveData<OrderDetail> get() = orderDetail

    /** The methods offered for the order's service, as the method screen follows them. */
    val paymentStatus: MediatorLiveData<Resource<List<PaymentMethodResponse>>> get() = paymentMethodState

    /** The transactions started here, keyed by what started them (the method screen follows CHANGE_PAYMENT_METHOD). */
    val transaction: MediatorLiveData<Pair<String?, Event<Resource<OrderTransaction?>>>> get() = cancelResults

    init {
        // Collect these sources in viewModelScope so they stay observed.
        payment.asFlow().collectIn(viewModelScope)
        customer.asFlow().collectIn(viewModelScope)
        promoInfo.asFlow().collectIn(viewModelScope)
        orderDetail.asFlow().collectIn(viewModelScope)
    }

    fun updatePaymentMethod(
        orderCode: String?,
        paymentMethod: PaymentMethodResponse,
    ): Job =
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            // Loading is posted before the waits below, and those waits sit outside runCatching,
            // so their failures reach the coroutine handler and no Error is posted.
            cancelResultSource.postValue(orderCode to Resource.Loading)

            val latLng = currentLocation.asFlow().awaitFirst()
            val order = this@PaymentGlobalViewModel.orderDetail.asFlow().awaitFirst()

            kotlin
                .runCatching {
                    val currentCustomer = customer.value
                    val currentPromoInfo = promoInfo.value
                    // Only RIDE_TAXI orders send customer and promo data, and a missing customer
                    // gives null fields; every other type sends null.
                    val rideTaxiEnd =
                        if (order.service?.type == Service.Type.RIDE_TAXI) {
                            RideTaxiEnd(
                                customerId = currentCustomer?.id,
                                customerName = currentCustomer?.name,
                                customerPhoneNumber = currentCustomer?.phoneNumber,
                                promoInfo = currentPromoInfo,
                            )
                        } else null

                    // The orderCode parameter only keys the posted result; the request uses this
                    // LiveData's value, or an empty string when it is unset.
                    val currentOrderCode = this@PaymentGlobalViewModel.orderCode.value ?: ""
                    val lat = latLng.latitude
                    val lon = latLng.longitude
                    // If execute returns anything other than an OrderTransaction, the cast throws
                    // inside runCatching and an Error is posted.
                    val result =
                        createPaymentUseCase.execute(
                                UpdateFeeUseCase.Param(
                                    currentOrderCode,
                                    order,
                                    rideTaxiEnd,
                                    paymentMethod,
                                    lat,
                                    lon,
                                ),
                        ) as OrderTransaction

                    // The code is taken from paymentCode.code when present; for example, with
                    // paymentCode null, paymentMethodCode is used instead.
                    cancelResultSource.postValue(orderCode to Resource.Success(result.copy(
                        paymentMethodCode = paymentMethod.paymentCode?.code ?: paymentMethod.paymentMethodCode)))
                }.onFailure {
                    cancelResultSource.postValue(orderCode to Resource.Error(it.unwrapError()))
                }
        }

    fun postPayment(payment: Payment) {
        // The payment is injected without a fetch, and because payment mirrors Success values, it
        // updates too.
        paymentState.setIfNotEqual(Resource.Success(payment))
    }

    /**
     * This recomputes the order's promotion through RideTaxiEndUseCase and posts to
     * promotionResultSource, not cancelResultSource.
     */
    fun cancelTransaction(
        orderCode: String?,
        requestId: String?,
    ) {
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            promotionResultSource.postValue(orderCode to Resource.Loading)

            kotlin
                .runCatching {
                    // The callers send the promotion code to apply (keys UPDATE_PROMOTION...).
                    val order = orderDetail.value!!
                    val result = updatePromotionUseCase(RideTaxiEndUseCase.Param(
                        this@PaymentGlobalViewModel.orderCode.value!!, order.id ?: "",
                        order.service?.serviceId?.toIntOrNull() ?: 0,
                        order.path.find { it.type == Path.Type.PICK_UP }?.completeTime ?: 0L,
                        customer.value!!, order.paymentMethodStr.orEmpty(), requestId))
                    // promoInfo and paymentState are updated before the result is posted, so the
                    // payment data has been queued first when the result is observed.
                    promoInfo.postValue(result.first.promoInfo)
                    paymentState.postValue(Resource.Success(result.second!!))
                    promotionResultSource.postValue(orderCode to Resource.Success(result))
                }.onFailure {
                    promotionResultSource.postValue(orderCode to Resource.Error(it.unwrapError()))
                }
        }
    }
}
