/*
 * Requests a new OTP for the view model's account. It records the request time in countDownStart
 * and publishes loading, success or error into otpData.
 */
package app.ui.fragment

import app.core.queue.Resource
import app.request.NetworkUtils.unwrapError
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel

suspend fun RetryOtpCoroutine(otpViewModel: InputCustomerOtpViewModel, phoneNumber: String) {
    val otpData = otpViewModel.otpData
    val account = otpViewModel.account.value ?: return
    // The countdown restarts before the request, even if the request later fails.
    otpViewModel.countDownStart.postValue(System.currentTimeMillis())
    otpData.postValue(Resource.Loading)
    try {
        val phoneNumber = account.phoneNumberCode + phoneNumber.removePrefix("0")
        // The provider comes from toastMessage's current value and is sent as an empty string when
        // null.
        val orderPartner = otpViewModel.toastMessage.value
        val res = otpViewModel.requestOtpUseCase.authRepository.requestOtp(
            appId = "user_app",
            phone = phoneNumber,
            provider = orderPartner.orEmpty()
        )
        otpData.postValue(Resource.Success(res))
    } catch (e: Throwable) {
        otpData.postValue(Resource.Error(unwrapError(e)))
    }
}
