package net.zallerel.driver.app.ui.trip.fragment.payment

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.order3.OrderStatusUseCase
import app.prefs2.AppPreferences
import app.ui4.Event
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import livedata.toEvent
import app.ui.callbacks2.PaymentCancelCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.Surcharge
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.trip.fragment.payment.adapter.ActionViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * The billing screen at the trip's end: what the trip's and the payment's shared view models give
 * it (order, payment, methods, surcharges, confirm result, texts) turned into the summary, the
 * accept button, the bill's rows and the e-receipt and change-method rows.
 */
class PaymentViewModel(
    val orderStatusUseCase: OrderStatusUseCase,
    val authSharedPrefs: AppPreferences,
) : BaseViewModel() {

    /** LEVEL_1: enabled and selected; LEVEL_2: selected, disabled; LEVEL_3: enabled, not selected. */
    enum class PaymentLevel { LEVEL_1, LEVEL_2, LEVEL_3 }

    data class ToolbarState(val text: String, val isLoading: Boolean)
    data class PaymentSummary(
        val firstKey: String,
        val firstValue: String,
        val secondKey: String,
        val secondValue: String,
        val level: PaymentLevel,
    )
    data class AcceptAll(val isVisible: Boolean, val text: String, val isSelected: Boolean)
    data class ChangePaymentMethod(val text: String, val isVisible: Boolean)
    data class PaymentViewState(
        val toolbarState: ToolbarState,
        val paymentSummary: PaymentSummary,
        val acceptAll: AcceptAll,
        val changePaymentMethod: ChangePaymentMethod,
    )

    /** The change-method row: faded while a change is prevented, ignored while disabled. */
    data class AlphaState(@JvmField val preventChange: Boolean, @JvmField val enabled: Boolean)

    @JvmField
    val orderDetail = MutableLiveData<OrderDetail>()

    /** [orderDetail] for the Java callers that read it through its getter. */
    fun getOrderDetail() = orderDetail

    val paymentLive = MutableLiveData<Resource<Payment>>()
    val paymentMethodsLive = MutableLiveData<List<PaymentMethodResponse>>()
    val surchargeLive = MutableLiveData<Resource<List<Surcharge>>>()
    /** The trip's confirm as the bill follows it. */
    val confirmLive = MutableLiveData<Resource<OrderDetail>>()
    val eReceiptSelected = MutableLiveData(false)
    val sheetState = MutableLiveData<Any>()
    /** The cancel of a processing payment (PaymentCancelCoroutine): its progress and outcome. */
    val cancelState = MutableLiveData<Resource<Any?>>()

    /** [cancelState] once per change, as the bill's CancelResultHandler consumes it. */
    val cancelLive = cancelState.toEvent

    /** The outcome of building the QR or changing the method to cash (PaymentActionHandler posts it). */
    @JvmField
    val paymentMethodUpdate = MutableLiveData<Resource<*>>()

    /**
     * The trip's confirm events as the bill hands them over: PaymentResultHandler answers a failed
     * completion (4083: a payment is still processing; 4036: the fee changed).
     */
    val resultLive = MutableLiveData<Event<Resource<OrderDetail>>>()

    /** The MUHD meter reading the scan stored, sent again when the fee is estimated again (4036). */
    @JvmField
    val pricing = MutableLiveData<String?>(authSharedPrefs.orderMhud)

    /** The payment state as the trip's payment observers hand it over: the same live data as [paymentLive]. */
    @JvmField
    val paymentResult: MutableLiveData<Resource<Payment>> = paymentLive

    /** The outcome of applying a promotion, as the trip's payment observers hand it over. */
    @JvmField
    val promoResult = MutableLiveData<Resource<*>>()

    /** A row or button of the screen that was clicked, handed to the screen once. */
    val clickLive = MutableLiveData<Event<Any>>()

    /** Whether the bill shows the fee's parts; the bill's expand row flips it. */
    @JvmField
    val expanded = MutableLiveData(false)

    /**
     * The bill's rows once the payment is known: the surcharges and discount while [expanded], the
     * row that expands them, and the add-surcharge and add-promotion rows (PaymentActionClickHandler
     * answers their clicks; an order whose surcharge is disabled shows its row unselected).
     */
    val viewItems: MediatorLiveData<List<ViewItem>> = mergeLiveData(orderDetail, paymentLive, expanded, textMap) {
        val order = orderDetail.value ?: return@mergeLiveData
        val texts = textMap.value ?: return@mergeLiveData
        val payment = (paymentLive.value as? Resource.Success)?.data ?: return@mergeLiveData
        val isExpanded = expanded.value == true
        val items = mutableListOf<ViewItem>()
        if (isExpanded) {
            items += KeyValueViewItem(texts["surcharge_header"].orEmpty(), payment.surchargesFee.orEmpty())
            items += KeyValueViewItem(texts["routedetail_discount_text"].orEmpty(), payment.discount.orEmpty())
        }
        items += ActionViewItem(ACTION_ID_EXPANDED, isExpanded,
            actionImage = if (isExpanded) R.drawable.ic_chevron_up_on_surface_24dp else R.drawable.ic_chevron_down_on_surface_24dp,
            isSelected = isExpanded)
        items += ActionViewItem(ACTION_ID_SURCHARGE, Unit, texts["surcharge_header"].orEmpty(), isSelected = order.surchargeDisable != true)
        items += ActionViewItem(ACTION_ID_PROMOTION, Unit, texts["promotion_header"].orEmpty(), isSelected = true)
        setIfNotEqual(items)
    }

    /** The accept button's text. */
    val textLive: MediatorLiveData<String> = mergeLiveData(textMap) {
        val texts = textMap.value ?: return@mergeLiveData
        setIfNotEqual(texts["payment_btn_confirm"].orEmpty())
    }

    /** The accept button shows once the payment is known. */
    val visibilityLive: MediatorLiveData<Boolean> = mergeLiveData(paymentLive) {
        setIfNotEqual(paymentLive.value is Resource.Success)
    }

    /** Half transparent while the trip's confirm runs. */
    val alphaLive: MediatorLiveData<Float> = mergeLiveData(confirmLive) {
        setIfNotEqual(if (confirmLive.value is Resource.Loading) 0.5f else 1f)
    }

    /** The order whose status is checked again when a confirm fails. */
    val dataLive: MediatorLiveData<OrderDetail> = mergeLiveData(confirmLive) {
        if (confirmLive.value is Resource.Error) orderDetail.value?.let { value = it }
    }

    val viewStateLive: MediatorLiveData<PaymentViewState> =
        mergeLiveData(orderDetail, paymentLive, paymentMethodsLive, confirmLive, eReceiptSelected, textMap) {
            val order = orderDetail.value ?: return@mergeLiveData
            val texts = textMap.value ?: return@mergeLiveData
            val payment = (paymentLive.value as? Resource.Success)?.data
            val loading = confirmLive.value is Resource.Loading || paymentLive.value is Resource.Loading
            val methods = paymentMethodsLive.value.orEmpty()
            val methodLabel = when (order.paymentMethod) {
                OrderDetail.PaymentMethod.VN_PAY_POS -> texts["acceptorder_atmcard_label"]
                OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> texts["acceptorder_bizcard_label"]
                OrderDetail.PaymentMethod.QR -> texts["acceptorder_vietqr_label"]
                OrderDetail.PaymentMethod.CASH -> texts["acceptorder_cash_label"]
                OrderDetail.PaymentMethod.CARD -> texts["acceptorder_cashless_label"]
                else -> order.paymentMethodStr
            }
            val canChange = methods.size > 1
            val level = when {
                loading -> PaymentLevel.LEVEL_2
                canChange -> PaymentLevel.LEVEL_1
                else -> PaymentLevel.LEVEL_3
            }
            setIfNotEqual(
                PaymentViewState(
                    toolbarState = ToolbarState(texts["payment_btn_confirm"].orEmpty(), loading),
                    paymentSummary = PaymentSummary(
                        firstKey = texts["payment_total_fee"].orEmpty(),
                        firstValue = payment?.cashToCollect ?: payment?.totalFee.orEmpty(),
                        secondKey = texts["billing_paymentmethod_title"].orEmpty(),
                        secondValue = methodLabel.orEmpty(),
                        level = level,
                    ),
                    acceptAll = AcceptAll(
                        isVisible = true,
                        text = texts["billing_issuereceipt_btn"].orEmpty(),
                        isSelected = eReceiptSelected.value == true,
                    ),
                    changePaymentMethod = ChangePaymentMethod(
                        text = texts["payment_select_payment_method"].orEmpty(),
                        isVisible = canChange && !loading,
                    ),
                )
            )
        }

    /**
     * The change-method row's state (PaymentChangeClickListener, PaymentAlphaUpdater): enabled while the row is
     * offered; no field of the order or the payment says a change is prevented, so it never is.
     */
    @JvmField
    val alphaState: MediatorLiveData<AlphaState> = mergeLiveData(viewStateLive) {
        val state = viewStateLive.value ?: return@mergeLiveData
        setIfNotEqual(AlphaState(preventChange = false, enabled = state.changePaymentMethod.isVisible))
    }

    fun updateOrderDetail(detail: OrderDetail) = orderDetail.setIfNotEqual(detail)

    fun updateLanguages(texts: Map<String, String>) = textMap.setIfNotEqual(texts)

    fun updateConfirm(result: Resource<OrderDetail>) = confirmLive.setIfNotEqual(result)

    /** The trip's confirm event, read without consuming it (the screens that show its errors consume it). */
    fun updateConfirm(event: Event<Resource<OrderDetail>>) {
        updateConfirm(event.contentCache)
        resultLive.value = event
    }

    fun updatePaymentState(result: Resource<Payment>) = paymentLive.setIfNotEqual(result)

    fun updatePaymentMethods(methods: List<PaymentMethodResponse>) = paymentMethodsLive.setIfNotEqual(methods)

    /** The methods once loaded; a loading or failed list leaves the last one in place. */
    fun updatePaymentMethods(result: Resource<List<PaymentMethodResponse>>) {
        if (result is Resource.Success) updatePaymentMethods(result.data)
    }

    fun handlePaymentSurcharge(result: Resource<List<Surcharge>>) = surchargeLive.setIfNotEqual(result)

    fun updateEReceiptSelected(selected: Boolean) = eReceiptSelected.setIfNotEqual(selected)

    /** Reloads the order's latest status after a failed confirm. */
    fun checkStatus(order: OrderDetail): Job = viewModelScope.launch {
        val orderId = order.id ?: return@launch
        runCatching { orderStatusUseCase.orderRepository.getLatestStatus(orderId, false) }
    }

    /**
     * The driver chose to cancel the processing payment (PaymentResultHandler's dialog): the order's
     * pending transaction is cancelled (PaymentCancelCoroutine), its progress and outcome in [cancelState].
     */
    fun onCancelTransactionResult(bundle: Bundle) {
        viewModelScope.launch { PaymentCancelCoroutine(this@PaymentViewModel).run() }
    }

    fun onWarningClick(item: Any) {
        clickLive.value = Event(item)
    }

    companion object {
        const val ACTION_ID_EXPANDED = "ACTION_ID_EXPANDED"
        const val ACTION_ID_SURCHARGE = "ACTION_ID_SURCHARGE"
        const val ACTION_ID_PROMOTION = "ACTION_ID_PROMOTION"
    }
}
