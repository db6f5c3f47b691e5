/*
 * Decides whether a timeout popup should show by comparing a stored last timestamp from
 * preferences with a remotely fetched dispatch timeout config. The config and the timestamp each
 * stream into their own LiveData, and the merged LiveData recomputes whenever either one changes.
 */
package net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout

import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.model.DispatchTimeoutConfig
import app.prefs2.AppPreferences
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.config.usecase.CheckCountryUseCase
import app.base.viewmodel.BaseViewModel

class BeltaDexTimeoutViewModel(
    private val authSharedPrefs: AppPreferences,
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {
    /**
     * Emits Loading first, then every resource the use case's flow produces for the
     * dispatch_timeout_config key.
     */
    val appConfigState = launchLiveData<Resource<DispatchTimeoutConfig>> {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("dispatch_timeout_config"),
            DispatchTimeoutConfig::class.java
        ).collect { value = it }
    }


    val beltaDexTimeout =
        launchLiveData { authSharedPrefs.getBeltaDexTimeoutPreference().collect { setIfNotEqual(it) } }

    // True while the last lock time is still within the configured timeout
    val showPopup = mergeLiveData(appConfigState, beltaDexTimeout) {
        // Nothing is emitted until the config has loaded successfully and a timestamp exists.
        val config = appConfigState.value.asSuccess()?.data ?: return@mergeLiveData
        val lastTime = beltaDexTimeout.value ?: return@mergeLiveData
        // The config value is multiplied by 1000, so it is read as seconds against the millisecond
        // clock; a timeout of 30 with a timestamp 20000 ms old gives true.
        setIfNotEqual(System.currentTimeMillis() - lastTime < config.beltaDexTimeout * 1000)
    }
}
