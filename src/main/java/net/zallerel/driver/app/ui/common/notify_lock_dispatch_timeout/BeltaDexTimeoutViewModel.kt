/*
 * Drives a lock screen shown after a dispatch timeout. It loads a timeout config and localized
 * strings as LiveData, then merges them with the dispatch state into one ScreenInfo. While the
 * lock lasts, the merge block updates a countdown every second and publishes a screen that cannot
 * be clicked. Once the end time passes, it publishes the unlock text with a clickable button whose
 * loading flag reflects dispatchState. Nothing is published until the config has data and the
 * strings are present.
 */
package net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout

import app.usecase.AccountService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.usecase.CheckCountryUseCase
import kotlinx.coroutines.delay
import language.LanguageAsyncUseCase
import app.ui4.launchLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.model.DispatchTimeoutConfig
import app.prefs2.AppPreferences
import app.core.queue.ApiResultUtils
import app.core.queue.Resource

class BeltaDexTimeoutViewModel(
    val accountUseCase: AccountService,
    val authSharedPrefs: AppPreferences,
    private val languageAsyncUseCase: LanguageAsyncUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : ViewModel() {

    /**
     * This class only reads this value, for the loading flag of the unlock screen; nothing here
     * sets it.
     */
    val dispatchState = MutableLiveData<Resource<*>>()


    /**
     * Emits Loading first, then each Resource the use case emits for the "dispatch_timeout_config"
     * key.
     */
    val appConfigState = launchLiveData<Resource<DispatchTimeoutConfig>> {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("dispatch_timeout_config"),
            DispatchTimeoutConfig::class.java
        ).collect {
            value = it
        }
    }

    // Localized strings of the current language
    val listLanguageLive =
        launchLiveData<Map<String, String>> {
            languageAsyncUseCase.execute().collect {
                setIfNotEqual(it)
            }
        }

    val screenInfo: MutableLiveData<ScreenInfo> = mergeLiveDataVariant(
        dispatchState, appConfigState, listLanguageLive
    ) {
        val config = appConfigState.value ?: return@mergeLiveDataVariant
        val localeStrings = listLanguageLive.value ?: return@mergeLiveDataVariant
        // The block continues only when successOrNull yields data, so a loading or failed config
        // leaves the screen unset.
        val configData = ApiResultUtils.successOrNull(config)?.data ?: return@mergeLiveDataVariant

        val lockTimeoutSeconds = configData.beltaDexTimeout
        // The lock ends the configured number of seconds after the stored time
        val end = lockTimeoutSeconds * 1000 + authSharedPrefs.getBeltaDexTimeout()
        val mins = lockTimeoutSeconds / 60
        val sec = lockTimeoutSeconds % 60

        while (System.currentTimeMillis() < end) {
            // Integer division truncates, so 4,900 ms left shows 4.
            val timeLeft = (end - System.currentTimeMillis()) / 1000
            val title = localeStrings["popup_suspend_title"].orEmpty()

            val mapValue = localeStrings["popup_suspend_des"].orEmpty()

            // The description shows the full lock length, so 150 seconds reads 2:30 and stays
            // fixed; only the button text counts down.
            val s = String.format("%d:%02d", mins, sec)
            val des = mapValue.replace("{duration}", s, true)

            val action = localeStrings["popup_suspend_btn"].orEmpty().replace("{duration}", "$timeLeft", true)
            setIfNotEqual(
                ScreenInfo(
                    title = title,
                    message = des,
                    action = action,
                    isLoading = false,
                    isClickable = false
                )
            )
            // Suspends rather than blocks between ticks.
            delay(1000)
        }

        // Reached at once if the stored time plus the timeout already lies in the past.
        val title = localeStrings["popup_suspend_title"].orEmpty()
        val des = localeStrings["popup_unlock_des"].orEmpty()

        val action = localeStrings["popup_unlock_btn"].orEmpty()
        setIfNotEqual(
            ScreenInfo(
                title = title,
                message = des,
                action = action,
                isLoading = dispatchState.value is Resource.Loading,
                isClickable = true
            )
        )

    }

    /**
     * Data class equality compares successive screens by value.
     */
    data class ScreenInfo(
        val title: String,
        val message: String,
        val action: String,
        val isLoading: Boolean,
        val isClickable: Boolean
    )
}
