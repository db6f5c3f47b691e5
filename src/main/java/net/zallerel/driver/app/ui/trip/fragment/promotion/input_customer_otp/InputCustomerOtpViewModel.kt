/*
 * Provides the state for the screen where a customer's OTP is entered: a localized title, the
 * signed-in account, a 30-second resend countdown and the resend button's label and loading flag.
 * buttonInfo combines textMap, countDown, otpData and customer. It stays unset until both the
 * countdown and the text map have a value. Nothing in this class writes otpData, customer or
 * toastMessage.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthRepositoryHolder
import auth.AuthRepositoryHolderFactory
import app.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OtpData
import app.core.queue.Resource
import app.usecase.AccountRepositoryHolder

class InputCustomerOtpViewModel(
    val requestOtpUseCase: AuthRepositoryHolderFactory,
    val confirmOtpUseCase: AuthRepositoryHolder,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
) : BaseViewModel() {
    val title = mergeLiveData(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(textMap["promotion_inputotp_title"] ?: "")
    }
    /**
     * Only Success results are published, so Loading or Error emissions from the session flow keep
     * the last known account.
     */
    val account = launchLiveData { getUserProfileAsyncUseCase.accountRepository.observeSession(false).collect { if (it is Resource.Success) value = it.data } }
    val countDownStart = MediatorLiveData(0L)
    // Counts down the seconds until the OTP may be requested again
    private val countDown = mergeLiveData(countDownStart) {
        val total = 30000L
        val endTime = System.currentTimeMillis() + total
        while (System.currentTimeMillis() < endTime) {
            // Whole seconds left are truncated, so 29,400 ms remaining shows 29, and the first
            // value is usually 29 rather than 30.
            setIfNotEqual(CountDown((endTime - System.currentTimeMillis()) / 1000, false))
            delay(1000)
        }
        // The loop never emits 0 with isEnd false, so this final value is the only one that
        // switches the button to the resend label.
        setIfNotEqual(CountDown(0L, true))
    }
    val otpData = MediatorLiveData<Resource<OtpData>>()
    val customer = MediatorLiveData<Resource<Customer>>()
    val buttonInfo = mergeLiveDataVariant(textMap, countDown, otpData, customer) {
        // The button shows loading while either the OTP request or the customer lookup is in
        // Loading.
        val isLoading = otpData.value is Resource.Loading || customer.value is Resource.Loading
        val countDown = countDown.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        // Each {countdown} in the template is replaced by the seconds, so 12 turns "Resend in
        // {countdown}s" into "Resend in 12s". A missing key gives an empty label.
        val title: String = if (!countDown.isEnd) textMap["promotion_waitingtoresendotp_btn"]?.replace("{countdown}", "${countDown.time}") ?: ""
                            else textMap["promotion_resendotp_btn"] ?: ""
        setIfNotEqual(ButtonInfo(
            title = title,
            countDown = countDown,
            isLoading = isLoading
        ))
    }

    data class CountDown(
        val time: Long,
        @JvmField
        val isEnd: Boolean
    )

    data class ButtonInfo(
        @JvmField
        val title: String,
        @JvmField
        val countDown: CountDown,
        val isLoading: Boolean
    )

    @JvmField
    val toastMessage = MutableLiveData<String>()
}
