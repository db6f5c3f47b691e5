/*
 * Confirms a customer OTP for the view model's account and publishes loading, success or error
 * into the view model's customer LiveData, which the dialog observes.
 */
package app.ui.fragment

import app.core.queue.Resource
import app.request.NetworkUtils.unwrapError
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel
import net.zallerel.driver.base.entity.Customer

suspend fun ConfirmOtpCoroutine(
    otpViewModel: InputCustomerOtpViewModel,
    phoneNumber: String,
    otpCode: String
) {
    val customer = otpViewModel.customer
    // With no account value, it returns before posting Loading, so observers keep their last
    // state.
    val account = otpViewModel.account.value ?: return
    customer.postValue(Resource.Loading)
    try {
        // Drop a leading zero before prepending the account's phone code.
        val phoneNumber2 = if (phoneNumber.startsWith("0")) phoneNumber.removePrefix("0") else phoneNumber
        // For example, code "+1" and input "0555" give "+1555"; only one leading zero is dropped.
        val phoneNumber = account.phoneNumberCode + phoneNumber2
        // A null region code is sent as an empty country code.
        val orderPartner = account.regionCode
        val res = otpViewModel.confirmOtpUseCase.authRepository.confirmUserOtp(
            appId = "user_app",
            phone = phoneNumber,
            otp = otpCode,
            countryCode = orderPartner.orEmpty()
        )
        customer.postValue(
            Resource.Success(Customer(res.id, res.full_name, res.id, res.phone))
        )
    } catch (e: Throwable) {
        // Every Throwable, including coroutine cancellation, is turned into an Error through
        // unwrapError.
        customer.postValue(Resource.Error(unwrapError(e)))
    }
}
