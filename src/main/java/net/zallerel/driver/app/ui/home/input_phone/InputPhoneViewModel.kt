/*
 * Holds the phone-entry screen's state as LiveData derived from a language map, the chosen
 * country, the country list, the typed number and the OTP request state. Each derived value is
 * recomputed when any of its sources changes and is published through setIfNotEqual, so the
 * observers can render it.
 */
package net.zallerel.driver.app.ui.home.input_phone

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import common.isPhoneNumber
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import common.stripPrefix
import app.ui4.toLiveData
import language.LanguageUseCase
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OtpData
import app.core.queue.Resource

class InputPhoneViewModel(
    val languageAsyncUseCase: LanguageUseCase
) : BaseViewModel() {

    data class ButtonInfo(
        val text: String,
        val isLoading: Boolean,
        val isSelected: Boolean
    )

    data class CountryInfo(
        val flag: String,
        val phoneCode: String,
        val isLoading: Boolean
    )

    override val textMap: MutableLiveData<Map<String, String>> get() = listLanguageLive

    /**
     * Filled by collecting the language use case's flow, and also returned as textMap for the base
     * class.
     */
    val listLanguageLive: MutableLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect { setIfNotEqual(it) }
    }

    /**
     * A missing map or key gives an empty hint rather than null.
     */
    val hint: MutableLiveData<String> = mergeLiveData(listLanguageLive) {
        val map = listLanguageLive.value ?: emptyMap()
        setIfNotEqual(map["login_phonenumber_pld"] ?: "")
    }

    val titleInfo: MutableLiveData<String> = mergeLiveData(listLanguageLive) {
        val map = listLanguageLive.value ?: emptyMap()
        setIfNotEqual(map["login_phonenumber_title"] ?: "")
    }

    @JvmField
    val selectedCountry = MutableLiveData<CountryData?>()
    @JvmField
    val countries = MutableLiveData<Resource<List<CountryData>>>()

    /**
     * Emits nothing until a country is selected and the list resource exists. isLoading is true
     * only while that list is Resource.Loading.
     */
    val countryInfo: MutableLiveData<CountryInfo> = mergeLiveDataVariant(selectedCountry, countries) {
        val country = selectedCountry.value ?: return@mergeLiveDataVariant
        val list = countries.value ?: return@mergeLiveDataVariant
        setIfNotEqual(
            CountryInfo(country.flag ?: "", country.phoneCode ?: "", list is Resource.Loading)
        )
    }

    val phoneNumber = MutableLiveData("")
    @JvmField
    val otpState = MutableLiveData<Resource<OtpData>>()
    val otpEvent = otpState.toLiveData()

    /**
     * Waits until both a phone value and a language map exist. The button shows loading while the
     * OTP request is Resource.Loading.
     */
    val buttonInfo: MutableLiveData<ButtonInfo> = mergeLiveDataVariant(phoneNumber, otpState, listLanguageLive) {
        val phone = phoneNumber.value ?: return@mergeLiveDataVariant
        val text = listLanguageLive.value ?: return@mergeLiveDataVariant
        setIfNotEqual(
            ButtonInfo(
                text["login_continue_btn"] ?: "",
                otpState.value is Resource.Loading,
                isPhoneNumber(phone.stripPrefix("+84"))
            )
        )
    }

}
