/*
 * Holds the phone, country and SMS channel that the fragment feeds in, and derives from them and
 * the text map the screen title and the resend button state. Each successful otpData restarts a
 * 30-step resend countdown through refreshOtp. verifyOtp checks the code, loads and saves the
 * account, and reports the outcome through accountResult as Loading, then Success or Error.
 */
package net.zallerel.driver.app.ui.home.otp

import app.usecase.SuspendTask
import androidx.lifecycle.MediatorLiveData
import auth.AuthDataSource
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.ui4.toLiveData
import kotlinx.coroutines.delay
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OtpData
import app.prefs2.AppPreferences
import app.core.queue.Resource
import app.request.NetworkUtils
import app.base.viewmodel.BaseViewModel

class OtpViewModel(
    val authUseCase: AuthDataSource,
    val iAccountUseCase: SuspendTask<Account>,
    val authSharedPrefs: AppPreferences
) : BaseViewModel() {
    /**
     * Holds the SMS provider string; title switches to the Zalo text key when it equals
     * "ZNS_ZALO".
     */
    val channel = MediatorLiveData<String>()
    /** The chosen SMS provider under the name the merged lambda sets it by ("" for none). */
    @JvmField
    val providerName: MediatorLiveData<String> = channel
    val phone = MediatorLiveData<String>()
    @JvmField
    val country = MediatorLiveData<CountryData>()
    /**
     * Recomputed when any of the four sources changes. Nothing is emitted until both phone and
     * textMap have values.
     */
    val title = mergeLiveData<String>(country, phone, textMap, channel) {
        var phoneNumber = phone.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        val value = map[if (channel.value == "ZNS_ZALO") "login_otp_title_zalo" else "login_otp_title"] ?: ""
        if (phoneNumber.startsWith("+84", false)) {
            phoneNumber = phoneNumber.substring(3)
        }
        // Local format: leading "0", spaces after the 2nd and 6th digit
        val builder = if (!phoneNumber.startsWith("0", false)) {
            StringBuilder("0")
        } else {
            StringBuilder("")
        }
        // For example, "+84912345678" loses "+84", gets a leading "0", and renders as "091 2345
        // 678". The spaces count the digits of the number, not the added "0".
        var index = 0
        for (char in phoneNumber) {
            builder.append(char)
            if (index == 1 || index == 5) {
                builder.append(" ")
            }
            index++
        }
        // setIfNotEqual skips emitting a title equal to the current one.
        setIfNotEqual(value.replace("{phone_number}", builder.toString(), false))
    }
    @JvmField
    val otpData = MediatorLiveData<Resource<OtpData>>()
    val otpDataLive = otpData.toLiveData()
    val accountResult = MediatorLiveData<Resource<Account>>()
    val accountResultLive = accountResult.toLiveData()
    /**
     * Posts the current time on each successful otpData, so every new code yields a distinct value
     * that re-runs buttonInfo. It starts at -1L so it has a value before any code arrives.
     */
    private val refreshOtp = mergeLiveData<Long>(otpData) {
        val result = otpData.value
        if (result is Resource.Success) {
            val data = result.data
            postValue(System.currentTimeMillis())
        }
    }.apply { value = -1L }
    /**
     * Shows the disable text with {duration} replaced by 30, 29, down to 1, one second apart, and
     * then switches to the enable text with isSelected true.
     */
    val buttonInfo = mergeLiveData<ButtonOtpInfo>(refreshOtp, textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        // Resend stays disabled during a 30 second countdown
        var duration = 30
        while (duration > 0) {
            setIfNotEqual(
                ButtonOtpInfo(
                    text = (textMap["login_resendotpdisable_btn"]
                        ?: "").replace("{duration}", duration.toString(), false),
                    isSelected = false
                )
            )
            duration--
            delay(1000)
        }
        setIfNotEqual(
            ButtonOtpInfo(
                text = textMap["login_resendotpenable_btn"] ?: "",
                isSelected = true
            )
        )
    }

    /**
     * Data class equality lets setIfNotEqual drop a state identical to the last one.
     */
    data class ButtonOtpInfo(@JvmField val text: String, @JvmField val isSelected: Boolean)

    /**
     * Confirms the typed code for the phone the OTP went to; with the session kept, the driver's
     * account is loaded. A refused code, or an account that can't be used yet, ends as Error.
     */
    suspend fun verifyOtp(otp: String) {
        /**
         * postValue because the fragment calls this on the IO dispatcher.
         */
        accountResult.postValue(Resource.Loading)
        try {
            // The number is the country code and phone joined, e.g. "+84" + "912345678". A missing
            // part becomes empty.
            authUseCase.verifyOtp(country.value?.phoneCode.orEmpty() + phone.value.orEmpty(), otp)
            val account = iAccountUseCase.execute()
            // Saved before Success is posted, so the restarted app can find the stored user.
            authSharedPrefs.saveUser(account)
            accountResult.postValue(Resource.Success(account))
        } catch (e: Throwable) {
            // A failure in verification, loading or saving ends here as Error with the unwrapped
            // cause.
            accountResult.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }
}
