/*
 * Holds the login home screen's state as a chain of LiveData: a session call yields a country
 * list, and its first country picks the country, writes that country's settings to preferences and
 * loads its SMS providers. The first provider becomes the default, and the full list is exposed
 * for selection. The phone number typed by the user is stripped of the country code and a leading
 * zero, then sent with the country code and chosen provider to request an OTP. Each OTP result is
 * tagged with the caller's key and wrapped in an Event.
 */
package net.zallerel.driver.app.ui.home

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import auth.AuthDataSource
import auth.ProviderHolder
import kotlinx.coroutines.flow.launchIn as collectIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import language.LanguageAsyncUseCase
import app.ui4.Event
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.CountryData
import net.zallerel.driver.base.entity.OtpData
import net.zallerel.driver.base.entity.ProviderSMS
import net.zallerel.driver.base.use_case.language.UpdateLanguageUseCase
import app.request.NetworkUtils
import app.prefs2.AppPreferences
import app.core.queue.Resource

class HomeViewModel(
        val authUseCase: AuthDataSource,
        @JvmField
        val authSharedPrefs: AppPreferences,
        val providerUseCase: ProviderHolder,
        val languageAsyncUseCase: LanguageAsyncUseCase,
        val updateLanguageUseCase: UpdateLanguageUseCase,
) : ViewModel() {
    /**
     * Loads the session's country list, reporting Loading first and turning any failure into an
     * Error through NetworkUtils.unwrapError.
     */
    val countryState: MediatorLiveData<Resource<List<CountryData>>> = launchLiveData {
        setValue(Resource.Loading)
        try {
            val result = authUseCase.getSession()
            setValue(Resource.Success(result))
        } catch (e: Throwable) {
            setValue(Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }
    /**
     * Only the first country of a successful list is used, and the block sets no value itself:
     * updateCountry both stores it here and writes its settings; an empty list leaves the value
     * unchanged.
     */
    val countryData: MediatorLiveData<CountryData?> = mergeLiveData(countryState) {
        when (val x = countryState.value) {
            is Resource.Success -> {
                val k = x.data.firstOrNull()
                if (k != null) {
                    updateCountry(k)
                }
            }
            else -> {}
        }
    }

    /**
     * Runs the provider lookup for the current country and returns early while no country is
     * known; a null country code is sent as an empty string.
     */
    val providerState: MediatorLiveData<Resource<List<ProviderSMS>>> =
            mergeLiveData(countryData) {
                val cData = countryData.value ?: return@mergeLiveData
                setValue(Resource.Loading)
                try {
                    val result =
                            providerUseCase.provider.getProviderSms(cData.countryCode.orEmpty())
                    setValue(Resource.Success(result))
                } catch (e: Throwable) {
                    setValue(Resource.Error(NetworkUtils.unwrapError(e)))
                }
            }
    /**
     * Only successful results replace the list, so Loading and Error keep the previous providers
     * on screen.
     */
    val providerSMSList: MediatorLiveData<List<ProviderSMS>> =
            mergeLiveData(providerState) {
                when (val q = providerState.value) {
                    is Resource.Success -> {
                        setValue(q.data)
                    }
                    else -> {}
                }
            }
    /**
     * Picks the first provider of a successful lookup as the default; an empty list keeps the
     * earlier choice.
     */
    val providerSMS: MediatorLiveData<ProviderSMS?> = mergeLiveData(providerState) {
        val x = providerState.value ?: return@mergeLiveData
        if (x is Resource.Success) {
            val s = x.data.firstOrNull()
            if (s != null) {
                setIfNotEqual(s)
            }
        }
    }

    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase.execute().collect { map -> setIfNotEqual(map) }
    }
    val phoneState: MediatorLiveData<String> = MediatorLiveData()
    val phoneWrap: MediatorLiveData<String> =
            mergeLiveData(phoneState, countryData) {
                // Both the typed number and the country are needed, so nothing is emitted until
                // each has a value.
                val ph = phoneState.value ?: return@mergeLiveData
                val c = countryData.value ?: return@mergeLiveData
                // Strip the country's phone code, then a leading zero
                val pre = c.phoneCode.orEmpty()
                val postfix = "0"
                // Each prefix is removed at most once and in order, e.g. code "84" turns "840912"
                // into "0912" and then "912", while "0912" typed without the code also becomes
                // "912".
                val wrap = arrayOf(pre, postfix).fold(ph) { acc, s ->
                    acc.removePrefix(s)
                }
                setValue(wrap)
            }

    val requestOtpState: MediatorLiveData<Pair<String, Resource<OtpData>>> = MediatorLiveData()
    val requestOtpStateEvent: MediatorLiveData<Pair<String, Event<Resource<OtpData>>>> =
            mergeLiveData(requestOtpState) {
                val n = requestOtpState.value ?: return@mergeLiveData
                // Wrapping the result in an Event keeps the tag from requestOtpState while giving
                // observers a fresh Event for each result.
                setValue(n.first to Event(n.second))
            }

    /** The OTP request results as the phone screen observes them (its merged lambda takes the INPUT_PHONE ones). */
    val requestState get() = requestOtpStateEvent

    /**
     * The preferences and language job for the most recent country, kept so a newer country can
     * cancel it.
     */
    var job: Job? = null

    fun updateCountry(cData: CountryData) {
        countryData.setIfNotEqual(cData)
        // A pending write for an earlier country is cancelled before starting the next one, so
        // older settings don't land after newer ones.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch(exceptionHandler + Dispatchers.IO) {
            val country = cData.defaultLanguage.orEmpty()
            authSharedPrefs.setLanguage(country)
            authSharedPrefs.setHotline(cData.hotline.orEmpty())
            authSharedPrefs.setTermsConditions(cData.termsConditions.orEmpty())
            authSharedPrefs.setPermissionGuidelineUrl(cData.permissionGuidelineUrl.orEmpty())
            authSharedPrefs.setOnboardingGuidelineUrl(cData.onboardingGuidelineUrl.orEmpty())
            val param = UpdateLanguageUseCase.Param(4, country, true, false)
            updateLanguageUseCase.updateLanguage(param)
        }
    }

    /**
     * The ph argument only tags the results; the number actually sent is the country's phone code
     * plus phoneWrap, and the provider may be null if none was loaded.
     */
    fun loadProviders(ph: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // postValue is used because this block runs on the IO dispatcher rather than the main
            // thread.
            requestOtpState.postValue(ph to Resource.Loading)
            try {
                val result = authUseCase.requestOtp(countryData.value?.phoneCode.orEmpty() + phoneWrap.value.orEmpty(), providerSMS.value?.provider)
                requestOtpState.postValue(ph to Resource.Success(result))
            } catch (e: Throwable) {
                requestOtpState.postValue(ph to Resource.Error(NetworkUtils.unwrapError(e)))
            }
        }
    }

    init {
        // Collecting these flows keeps the mediators active for the ViewModel's lifetime, so their
        // sources are observed even before the UI subscribes.
        phoneWrap.asFlow().collectIn(viewModelScope)
        countryData.asFlow().collectIn(viewModelScope)
        providerSMS.asFlow().collectIn(viewModelScope)
        providerSMSList.asFlow().collectIn(viewModelScope)
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            authSharedPrefs.clearVector()
        }
    }
}
