package net.zallerel.driver.app.ui.trip.fragment.business.pin

import androidx.lifecycle.MutableLiveData
import livedata.combineLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.ui4.toLiveData
import net.zallerel.driver.base.entity.Payment
import app.core.queue.Resource
import resource.failureOrNull
import usecase.PaymentTransactionUseCase
import app.base.viewmodel.BaseViewModel

class WelteNexViewModel(
    private val paymentTransactionUseCase: PaymentTransactionUseCase
) : BaseViewModel() {

    data class ScreenInfo(
        val title: String,
        val message: String
    )

    /**
     * Rebuilt from textMap alone, and nothing is set until textMap has a value. Missing keys
     * become empty strings.
     */
    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveData(textMap) {
        val txt = textMap.value ?: return@mergeLiveData
        setIfNotEqual(
            ScreenInfo(
                title = txt["payment_pin_code_confirm"].orEmpty(),
                message = txt["payment_pin_code_confirm_message"].orEmpty()
            )
        )
    }

    data class ActionInfo(
        val text: String,
        val error: String,
        val isLoading: Boolean
    )

    private val resourceLiveData = MutableLiveData<Resource<String>>()
    val resourceEvents = resourceLiveData.toLiveData()

    /** The PIN payment's state, as ConfirmPinJob sets it. */
    val confirmPinState: MutableLiveData<Resource<String>> get() = resourceLiveData

    /** Each PIN payment state once, as the screen handles it. */
    val resultState get() = resourceEvents

    /** The use case ConfirmPinJob pays through. */
    val tripRepository: PaymentTransactionUseCase get() = paymentTransactionUseCase

    /** The screen's texts, under the name the screen observes them by. */
    val screenState: MutableLiveData<ScreenInfo> get() = screenInfo

    /**
     * Rebuilt when either the request state or textMap changes. A null resource means no request
     * yet, so the button is not loading and shows no error.
     */
    val actionInfo: MutableLiveData<ActionInfo> = combineLiveData(resourceLiveData, textMap) {
        val resource = resourceLiveData.value
        val txt = textMap.value ?: return@combineLiveData
        val isLoading = resource is Resource.Loading

        // The loading and idle states currently show the same button text
        val actionText = if (isLoading) {
            txt["payment_btn_confirm"].orEmpty()
        } else {
            txt["payment_btn_confirm"].orEmpty()
        }

        /**
         * Empty unless the resource is a failure that carries a message.
         */
        val errorMsg = resource?.failureOrNull()?.error?.message.orEmpty()

        setIfNotEqual(
            ActionInfo(
                text = actionText,
                error = errorMsg,
                isLoading = isLoading
            )
        )
    }
    private val paymentLiveData = MutableLiveData<Payment?>()

    /** The trip's payment, copied in by the screen. */
    val paymentInput: MutableLiveData<Payment?> get() = paymentLiveData

    data class PaymentInfo(
        val title: String,
        val amount: String
    )

    /**
     * Needs both a payment and texts. While the payment is null nothing is set, so the last shown
     * amount stays.
     */
    val paymentInfo: MutableLiveData<PaymentInfo> = mergeLiveData(paymentLiveData, textMap) {
        val payment = paymentLiveData.value ?: return@mergeLiveData
        val txt = textMap.value ?: return@mergeLiveData
        setIfNotEqual(
            PaymentInfo(
                title = txt["payment_total_fee"].orEmpty(),
                amount = payment.cashToCollect.orEmpty()
            )
        )
    }

    /** The button state, under the name the screen observes it by. */
    val actionState: MutableLiveData<ActionInfo> get() = actionInfo

    /** The amount row, under the name the screen observes it by. */
    val paymentState: MutableLiveData<PaymentInfo> get() = paymentInfo
}
