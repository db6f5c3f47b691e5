/*
 * Checks a customer phone number and requests an OTP for it, posting Loading, then Success or
 * Error, to the view model's otpData.
 */
package app.trip.promotion

import app.common.AppException
import app.core.queue.Resource
import app.request.unwrapError as unwrap
import common.isPhoneNumber
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel

class SendCustomerPhoneNumberCoroutine(
    private val viewModel: InputCustomerPhoneViewModel,
    private val phoneNumber: String
) {

    suspend fun send() {
        // Without an account nothing is posted and no request is made.
        val account = viewModel.account.value ?: return
        try {
            // An invalid number throws into the catch below, so it reaches otpData as an Error
            // carrying the localized text.
            if (!isPhoneNumber(phoneNumber)) {
                throw AppException(
                    "1000",
                    4,
                    viewModel.textMap.value?.get("promotion_invalidphone_text") ?: ""
                )
            }
            viewModel.otpData.postValue(Resource.Loading)
            // Only one leading zero is removed: "0123" becomes "123", which is then prefixed with
            // the account's phoneNumberCode.
            val phone = phoneNumber.removePrefix("0")
            viewModel.otpData.postValue(Resource.Success(
                viewModel.requestOtpUseCase.authRepository.requestOtp(
                    "user_app",
                    "${account.phoneNumberCode}$phone",
                    viewModel.toastMessage.value ?: ""
                )
            ))
        } catch (ex: Throwable) {
            // Every failure, validation included, is unwrapped before posting.
            viewModel.otpData.postValue(Resource.Error(ex.unwrap()))
        }
    }
}
