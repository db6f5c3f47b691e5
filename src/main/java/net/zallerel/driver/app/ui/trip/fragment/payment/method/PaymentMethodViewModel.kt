/*
 * Builds the rows of a trip's payment-method list from inputs the screen pushes in: the offered
 * methods, the promotion on the order and the order's current method. A promotion code starts a
 * lookup of the payment codes it supports. A blank code instead posts an error tagged
 * NOT_CHECK_PROMOTION, which paymentCodeSupportedPromotion reads as every offered code qualifying.
 * viewItemList combines these results with the selected id and textMap into PaymentMethodViewItem
 * rows, and shows placeholder rows while either result is loading. A remote config flag separately
 * drives qrBusinessCardEnabled, and refreshTransaction forwards change-of-method results to
 * changeLive.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.method

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui4.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderTransaction
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config.usecase.CheckCountryUseCase
import app.common.AppException
import extensions.booleanOrDefault
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import extensions.nullIfBlank
import app.ui4.setIfNotEqual
import flows.collectIn
import net.zallerel.driver.app.model.QrBusinessCardConfig
import net.zallerel.driver.app.ui.trip.fragment.payment.method.adapters.PaymentMethodViewItem
import net.zallerel.driver.base.entity.PaymentMethodResponse
import net.zallerel.driver.base.entity.RideTaxiEnd
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.core.queue.successOrNull
import errors.unwrapError
import app.base.viewmodel.BaseViewModel
import voucher.ListPaymentCodeSupportVoucherUseCase

class PaymentMethodViewModel(
    val getConfigAsyncUseCase: CheckCountryUseCase,
    val getListPaymentCodeSupportVoucherUseCase: ListPaymentCodeSupportVoucherUseCase
) : BaseViewModel() {
    /**
     * Three identical placeholder rows that viewItemList shows while the methods or the promotion
     * lookup are loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading)
    )

    val headerTitle = mergeLiveData(
        textMap
    ) {
        textMap.value?.also {
            value = it["paymentmethod_header"] ?: ""
        }
    }

    val qrBusinessCardEnabled = launchLiveData<Boolean> {
        val param = CheckCountryUseCase.CheckCountryParam(
            "enable_qr_business_card"
        )
        // A failed result, or one without data or enable, counts as false.
        getConfigAsyncUseCase.execute(param, QrBusinessCardConfig::class.java).collect { result ->
            val enable = result.successOrNull()?.data?.enable
            setIfNotEqual(enable.booleanOrDefault(false))
        }
    }

    /**
     * Holds the id of the row drawn with the check icon; in this class it is set only through
     * updatePaymentMethods.
     */
    val selectedPaymentMethodId = MediatorLiveData<String>()

    val promoInfo = MediatorLiveData<RideTaxiEnd.PromoInfo>()
    val promotionSupportResult = mergeLiveData(
        promoInfo
    ) {
        val promoInfo = promoInfo.value ?: return@mergeLiveData
        val promoCode = promoInfo.promoCode.orEmpty()
        // Blank or missing codes skip the lookup and post an error carrying the
        // NOT_CHECK_PROMOTION code that paymentCodeSupportedPromotion tests for.
        if (promoCode.isBlank()) {
            value = Resource.Error(AppException("NOT_CHECK_PROMOTION"))
            return@mergeLiveData
        }
        // Loading is posted first, so viewItemList shows the placeholder rows until the lookup
        // finishes; any throwable from the lookup becomes an Error after unwrapError.
        value = Resource.Loading
        try {
            val result = getListPaymentCodeSupportVoucherUseCase.execute(promoCode)
            value = Resource.Success(result)
        } catch (e: Throwable) {
            value = Resource.Error(e.unwrapError())
        }
    }
    val paymentMethodsResult = MediatorLiveData<Resource<List<PaymentMethodResponse>>>()
    val paymentCodeSupportedPromotion = mergeLiveData(
        paymentMethodsResult, promotionSupportResult
    ) {
        // Nothing is posted until both results exist and the methods have loaded successfully, so
        // the last posted list stays in place meanwhile.
        val paymentMethodsResult = paymentMethodsResult.value ?: return@mergeLiveData
        val supportedIdsResult = promotionSupportResult.value ?: return@mergeLiveData
        /**
         * Lấy paymentCode hỗ trợ cho promotionCode đã nhập
         */
        if (paymentMethodsResult !is Resource.Success) {
            return@mergeLiveData
        }
        val ids = when (supportedIdsResult) {
            is Resource.Success -> {
                supportedIdsResult.data
            }

            is Resource.Error -> {
                /**
                 * Case khi user không nhập mã giảm giá
                 */
                if ((supportedIdsResult.throwable as? AppException)?.code == "NOT_CHECK_PROMOTION") {
                    // Every offered method counts as supported: for methods with codes "A" and "B"
                    // the list is ["A","B"], so neither row gets the warning caption.
                    paymentMethodsResult.data.map { itemData ->
                        itemData.paymentCode?.code.orEmpty()
                    }
                } else {
                    // A failed lookup, like a Loading result, leaves no supported codes, so every
                    // row then shows the unsuitable-method caption.
                    emptyList()
                }
            }

            else -> emptyList()
        }
        setIfNotEqual(ids)
    }

    val viewItemList = mergeLiveDataVariant(
        selectedPaymentMethodId, textMap, paymentMethodsResult, promotionSupportResult, paymentCodeSupportedPromotion) {
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        val paymentMethodsResult = paymentMethodsResult.value ?: return@mergeLiveDataVariant
        val promotionSupportResult = promotionSupportResult.value ?: return@mergeLiveDataVariant
        // Loading of either input replaces the list with the three placeholders, before the
        // methods result is checked for success.
        if (paymentMethodsResult is Resource.Loading || promotionSupportResult is Resource.Loading) {
            setIfNotEqual(loadingItems)
            return@mergeLiveDataVariant
        }
        // A failed methods result posts nothing, leaving whatever rows were shown before.
        if (paymentMethodsResult !is Resource.Success) {
            return@mergeLiveDataVariant
        }
        val paymentCodeSupportedPromotion =
            paymentCodeSupportedPromotion.value ?: return@mergeLiveDataVariant
        val viewItems = paymentMethodsResult.data.map { itemData ->
            val canNotSupportPromotion = itemData.cpmStatus == false
            val title = if (canNotSupportPromotion) itemData.disableReason else itemData.defaultName
            val identity = itemData.id.orEmpty()
            val icon = R.drawable.img_avatar_default
            // A blank or missing logo URL becomes an empty string, so keyImage falls back to the
            // default avatar drawable.
            val logoUrl = itemData.paymentCode?.logoUrl?.nullIfBlank() ?: ""
            val subtitleStyleDrawable: Int =
                if (itemData.id == selectedPaymentMethodId.value) {
                    R.drawable.ic_check_primary_24dp
                } else {
                    R.drawable.ic_more_on_surface_24dp
                }
            // A row whose payment code is not in the supported list gets the localized
            // unsuitable-method caption; otherwise the caption is empty.
            val subtitleStyleText = if (paymentCodeSupportedPromotion.contains(itemData.paymentCode?.code)) {
                ""
            } else {
                textMap["promotion_unsuitablepaymentmethod_text"].orEmpty()
            }
            PaymentMethodViewItem(
                id = identity,
                data = itemData,
                keyText = title.orEmpty(),
                captionWarning = subtitleStyleText,
                keyImage = logoUrl.ifBlank { icon },
                moreImage = subtitleStyleDrawable,
                isEnable = !canNotSupportPromotion
            )
        }
        setIfNotEqual(viewItems)
    }


    /** The rows of the list. */
    val paymentMethods get() = viewItemList

    /** The trip's analytics params as the screen hands them over (PaymentMethodItemClickListener reads the trip's own). */
    private var tripParams: Array<Pair<String, String>> = emptyArray()

    fun updateTrip(params: Array<Pair<String, String>>) {
        tripParams = params
    }

    /** The order's payment method as the order names it ("cash", "qr", ...). */
    private val orderPaymentMethod = MediatorLiveData<String>()

    fun selectPaymentMethod(order: OrderDetail) {
        // Orders without a payment method string leave the previous value in place.
        order.paymentMethodStr?.let { orderPaymentMethod.setIfNotEqual(it) }
    }

    /** The offered method the order pays with now. */
    val paymentMethodResponse = mergeLiveData<PaymentMethodResponse>(orderPaymentMethod, paymentMethodsResult) {
        val method = orderPaymentMethod.value ?: return@mergeLiveData
        val methods = paymentMethodsResult.value?.successOrNull()?.data ?: return@mergeLiveData
        // Matching ignores case, so "QR" finds a method whose paymentMethodStr is "qr"; the first
        // match wins, and no match leaves the last value.
        methods.find { it.paymentMethodStr.equals(method, ignoreCase = true) }?.let { setIfNotEqual(it) }
    }

    /** Marks [response] (the order's method) as the chosen row. */
    fun updatePaymentMethods(response: PaymentMethodResponse?) {
        // A null response or id changes nothing, so the earlier check mark stays.
        response?.id?.let { selectedPaymentMethodId.setIfNotEqual(it) }
    }

    /** A missing promotion is an empty one, so the lookup of the methods it allows still runs. */
    fun updatePromo(promo: RideTaxiEnd.PromoInfo?) = promoInfo.setIfNotEqual(promo ?: RideTaxiEnd.PromoInfo())

    /** The methods the backend offers for the order's service. */
    fun updatePaymentStatus(result: Resource<List<PaymentMethodResponse>>) = paymentMethodsResult.setIfNotEqual(result)

    /** The outcome of a change of method, handed to the screen once. */
    val changeLive = MutableLiveData<Event<Resource<OrderTransaction?>>>()

    /** Hands the screen the results of its own change of method (key CHANGE_PAYMENT_METHOD); other keys stay for their observers. */
    fun refreshTransaction(result: Pair<String?, Event<Resource<OrderTransaction?>>>): Job = viewModelScope.launch {
        // Results for other keys return without calling consume, so their events stay unconsumed.
        if (result.first != "CHANGE_PAYMENT_METHOD") return@launch
        // A null from consume posts nothing; otherwise the resource is wrapped in a fresh Event
        // for changeLive.
        val resource = result.second.consume() ?: return@launch
        changeLive.value = Event(resource)
    }

    init {
        // Collecting the asFlow of qrBusinessCardEnabled in viewModelScope keeps an observer on it
        // for as long as that scope lives, so it stays active even when no screen observes it.
        qrBusinessCardEnabled.asFlow().collectIn(viewModelScope)
    }
}
