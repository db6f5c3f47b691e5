/*
 * Provides the state for the screen where a customer's phone number is entered: a localized title,
 * the signed-in account and the back and next button labels with a loading flag. buttonInfo waits
 * for textMap, and any missing text key falls back to an empty string. Nothing in this class
 * writes otpData or toastMessage.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import auth.AuthRepositoryHolderFactory
import app.base.viewmodel.BaseViewModel
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OtpData
import app.core.queue.Resource
import app.usecase.AccountRepositoryHolder

class InputCustomerPhoneViewModel(
    val requestOtpUseCase: AuthRepositoryHolderFactory,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
) : BaseViewModel() {
    val title = mergeLiveData(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(textMap["promotion_inputphone_title"] ?: "")
    }
    /**
     * Only Success results from the session flow update the account, and other states are ignored.
     */
    val account = launchLiveData { getUserProfileAsyncUseCase.accountRepository.observeSession(false).collect { if (it is Resource.Success) value = it.data } }
    val otpData = MediatorLiveData<Resource<OtpData>>()
    val buttonInfo = mergeLiveDataVariant(textMap, otpData) {
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        setIfNotEqual(ButtonInfo(
            negative = textMap["promotion_inputphoneback_btn"] ?: "",
            positive = textMap["promotion_inputphonenext_btn"] ?: "",
            isLoading = otpData.value is Resource.Loading
        ))
    }

    data class ButtonInfo(
        @JvmField
        val negative: String,
        @JvmField
        val positive: String,
        @JvmField
        val isLoading: Boolean
    )

    @JvmField
    val toastMessage = MutableLiveData<String>()
}
