/*
 * Runs the splash screen's startup checks as LiveData streams and folds them into one result. The
 * country config save runs first, and the country check, advertising-ID capture, account load and
 * language update are each merged with it through mergeLiveData. The push token and the language
 * code start on their own. The state stream waits until all five checks hold a value and none is
 * Loading, then gives the account error first, then the language error, else the loaded account.
 * Language, device id and user id are shared through AppPreferences, which is both read and
 * written here.
 */
package net.zallerel.driver.app.ui.splash

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import auth.AuthUseCase
import app.splash.glue.SplashResultCallback
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import app.config.usecase.SaveCountryConfigUseCase
import app.request.NetworkUtils
import app.common.AppException
import app.ui4.LocaleUtils
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.JsonHelpers
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.use_case.language.UpdateLanguageUseCase
import app.prefs2.AppPreferences
import app.core.queue.Resource
import app.usecase.SuspendTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashViewModel(
    context: Context,
    private val authUseCase: AuthUseCase,
    private val iAccountUseCase: SuspendTask<Account>,
    val authSharedPrefs: AppPreferences,
    private val checkCountryUseCase: SaveCountryConfigUseCase,
    private val updateLanguageUseCase: UpdateLanguageUseCase
) : ViewModel() {

    /**
     * Sets Unit only after execute returns; if it throws, this stream gets no value here.
     */
    private val checkCountry = launchLiveData {
        checkCountryUseCase.execute()
        value = Unit
    }

    val tokenState: MediatorLiveData<Resource<String>> = launchLiveData {
        value = Resource.Loading
        // The token result is not set in this block; the callback receives both this LiveData and
        // the view model and delivers it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(SplashResultCallback(this,this@SplashViewModel))
    }

    val countryState = mergeLiveData(checkCountry) {
        value = Resource.Loading
        try {
            authUseCase.verifyCountry()
            value = Resource.Success(Unit)
        } catch (ex: Throwable) {
            value = Resource.Error(NetworkUtils.unwrapError(ex))
        }
    }

    val deviceIdState: MediatorLiveData<Resource<Unit>> = mergeLiveData(checkCountry) {
        value = Resource.Loading
        try {
            // The lookup blocks, so it runs off the main thread.
            val advertisingIdInfo: AdvertisingIdClient.Info = withContext(Dispatchers.IO) { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            authSharedPrefs.deviceId = advertisingIdInfo.id.orEmpty()
            value = Resource.Success(Unit)
        } catch (e: Throwable){
            value = Resource.Error(NetworkUtils.unwrapError(e))
        }
    }

    val languageCode: MediatorLiveData<String> = launchLiveData {
        // A blank saved language counts as unset. The system locale's language is then used and
        // saved, for example "fr" from fr-CA, so later launches reuse it.
        var locale = JsonHelpers.nullIfBlank(authSharedPrefs.language)
        if (locale == null) {
            // From Android N the configuration holds a locale list and the first entry is taken;
            // older versions expose a single locale.
            locale = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleUtils.getFirstLocale(Resources.getSystem().configuration.locales)!!
            } else {
                Resources.getSystem().configuration.locale!!
            }).language
            authSharedPrefs.language = locale
        }
        setIfNotEqual(locale)
    }

    val accountInfoState: MediatorLiveData<Resource<Account>> = mergeLiveData(languageCode, checkCountry) {
        // With no stored user id no request is made, and the stream gives an Error with code "401"
        // at once.
        if (authSharedPrefs.userId.isNullOrBlank()) {
            value = Resource.Error(
                AppException(
                    "401",
                    4,
                    ""
                )
            )
            return@mergeLiveData
        }
        value = Resource.Loading
        try {
            val account = iAccountUseCase.execute()
            authSharedPrefs.saveUser(account)
            value = Resource.Success(account)
        } catch (ex: Throwable) {
            value = Resource.Error(NetworkUtils.unwrapError(ex))
        }
    }

    val languageLiveState: MediatorLiveData<Resource<Unit>> = mergeLiveData(languageCode, checkCountry) {
        // Stays without a value until languageCode has one, and while it is empty the combined
        // state cannot complete.
        val codeLang = languageCode.value ?: return@mergeLiveData
        value = Resource.Loading
        try {
            val notLogin = authSharedPrefs.userId.isNullOrBlank()
            kotlin.run {
                // The last flag is true only when a user id is stored.
                val langRequest = UpdateLanguageUseCase.Param(2, codeLang, false, !notLogin)
                value = updateLanguageUseCase.updateLanguage(langRequest)
            }
        } catch (ex: Throwable) {
            value = Resource.Error(NetworkUtils.unwrapError(ex))
        }
    }

    val state: MediatorLiveData<Resource<Account>> = mergeLiveData(
        tokenState,
        countryState,
        deviceIdState,
        accountInfoState,
        languageLiveState
    ) {
        // Each early return leaves state unchanged until all five streams hold a value.
        val token = tokenState.value ?: return@mergeLiveData
        val country = countryState.value ?: return@mergeLiveData
        val deviceId = deviceIdState.value ?: return@mergeLiveData
        val accountInfo = accountInfoState.value ?: return@mergeLiveData
        val languageState = languageLiveState.value ?: return@mergeLiveData
        // A Loading in any stream also holds state back, so it changes only after every check has
        // finished.
        if (listOf<Resource<*>?>(
                token,
                country,
                deviceId,
                accountInfo,
                languageState
            ).any { it is Resource.Loading }) return@mergeLiveData
        // Errors from the token, country or device-id streams set nothing here; only account and
        // language errors reach state.
        if (accountInfo is Resource.Error) {
            value = accountInfo; return@mergeLiveData
        }
        if (languageState is Resource.Error) {
            value = languageState as Resource<Account>; return@mergeLiveData
        }
        // If account success, update the state value.
        if (accountInfo is Resource.Success) {
            value = accountInfo
        }
    }.apply {
        // Posted so observers see Loading before any check completes.
        postValue(Resource.Loading)
    }

}
