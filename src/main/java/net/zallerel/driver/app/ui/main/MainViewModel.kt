/*
 * Exposes the driver main screen's state as LiveData fed by flows: translated texts, settings,
 * profile, remote configs and FCM token registration each fill their own launchLiveData collector.
 * mergeLiveData derives the settings update time and the force-update popup from those states.
 * getQueryParams reads the session prefs and the current settings to build analytics pairs.
 * Dispatch updates and the ongoing-order sync run lambda classes on the IO dispatcher and pass
 * this view model to them. Several members expose the same state or prefs under further names for
 * other screens and Java callers.
 */
package net.zallerel.driver.app.ui.main

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import events.AppEvents
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.usecase.AccountRepositoryHolder
import app.usecase.AccountService
import app.usecase.CoroutineAccountRepoProvider
import app.usecase.SetPlaceSettingUseCase
import app.prefs2.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.LanguageAsyncUseCase
import net.zallerel.driver.app.model.ElementUrlConfig
import net.zallerel.driver.app.model.UpdateConfig
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Setting
import usecase.RegisterFcmUseCase
import app.order3.DispatchStatusUpdater
import app.order3.OrderShareUseCase
import app.request.NetworkUtils.unwrapError
import timber.log.Timber
import app.core.queue.Resource
import app.core.queue.getSuccess
import app.ui4.Event
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.ui4.toLiveData
import app.config.usecase.CheckCountryUseCase

/**
 * Seven dependencies are public vals and three are private; favoriteDestinationUseCase re-exposes
 * one of the private ones through a getter.
 */
class MainViewModel(
    val accountUseCase: AccountService,
    @JvmField
    val authSharedPrefs: AppPreferences,
    val getOnGoingUseCase: OrderShareUseCase,
    val registerFcmUseCase: RegisterFcmUseCase,
    val languageAsyncUseCase: LanguageAsyncUseCase,
    val updateDispatchUseCase: DispatchStatusUpdater,
    val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
    private val updateFavoriteDestinationUseCase: SetPlaceSettingUseCase,
    private val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider
) : BaseViewModel() {

    override fun onCleared() {

    }

    /**
     * Returns listLanguageLive itself, so the base class's textMap, mainEvent and listLanguageLive
     * are one LiveData fed by one collector.
     */
    override val textMap: MutableLiveData<Map<String, String>> get() {
        return listLanguageLive
    }

    /**
     * Built only by updateApp: isCancel is the inverse of the config's forceUpdate flag, and
     * negative is empty when the update is forced.
     */
    data class UpdateInfo(
        @JvmField
        val title: String,
        @JvmField
        val value: String,
        @JvmField
        val isCancel: Boolean,
        @JvmField
        val negative: String?,
        @JvmField
        val positive: String
    )

    /**
     * Collects the language use case's flow through setIfNotEqual; getNamePrimaryByKey and
     * updateApp read the latest map from here.
     */
    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase()
            .collect {
                this.setIfNotEqual(it)
            }
    }

    /**
     * Fills a HashMap first, so the order of the returned pairs follows hashing rather than the
     * order of the put calls. session_id, timestamp and user_id are always present, and user_id is
     * empty without an account. operation_status and auto_accept are added only once settingState
     * holds any value. When getSuccess() yields no data, they fall back to an empty string and
     * "false".
     */
    fun getQueryParams(): Array<Pair<String, String>> {
        return HashMap<String, String>().apply {
            put("session_id", authSharedPrefs.sessionId.toString())
            put("timestamp", "${System.currentTimeMillis()}")
            put("user_id", (authSharedPrefs.account?.userId).orEmpty())
            settingState.value?.let {
                put("operation_status", it.getSuccess()?.data?.status.orEmpty())
                put(
                    "auto_accept",
                    (it.getSuccess()?.data?.autoAccept ?: false).toString()
                )
            }
        }.toList().toTypedArray()
    }

    /** getQueryParams() under the name the delete-account screen logs with. */
    fun commonAnalyticsParams(): Array<Pair<String, String>> = getQueryParams()

    /** getQueryParams() under the name the profile screen logs with. */
    fun trackingParams(): Array<Pair<String, String>> = getQueryParams()

    val bundleState = MediatorLiveData<Bundle>()

    val locationState = MediatorLiveData<Location>()

    /** The text map under the name the main screens (MainNavFragment, SettingFragment) observe. */
    val mainEvent: LiveData<Map<String, String>> get() = listLanguageLive

    /**
     * Emits Loading and then every resource from getSettingDetail(true). updateSetting and
     * settingFeedback post into this same LiveData, so the latest write wins.
     */
    val settingState: MediatorLiveData<Resource<Setting>> = launchLiveData {
        value = Resource.Loading
        getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(true)
            .collect {
                value = it
            }
    }

    /**
     * Skips while settingState is still empty. Otherwise it copies updatedAt from the success
     * data, and the value becomes null when getSuccess() gives no data.
     */
    val updateAt: MediatorLiveData<Long?> =
        mergeLiveData(settingState) {
            val setting = settingState.value ?: return@mergeLiveData
            this.value = setting.getSuccess()?.data?.updatedAt
        }

    /** updateAt (a new settings update time) under the name MainNavFragment observes. */
    val reloadEvent: LiveData<Long?> get() = updateAt

    /**
     * Passes every token that the FCM token preference emits to registerFcmToken and keeps the
     * result of the latest one.
     */
    private val registerFcmState: MediatorLiveData<Resource<Boolean>> = launchLiveData {
        value = Resource.Loading
        authSharedPrefs.fcmTokenPreference
            .collect {
                value = registerFcmToken(it)
            }
    }

    /**
     * Loads the home_shortcuts config as UpdateConfig, using the same parameter pattern as
     * updateConfigState.
     */
    private val appConfigState: MediatorLiveData<Resource<UpdateConfig>> = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase(
            CheckCountryUseCase.Params("home_shortcuts", false, 900000L),
            UpdateConfig::class.java
        ).collect {
            value = it
        }
    }

    val settingConfigState: MediatorLiveData<Resource<ElementUrlConfig>> = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase(
            CheckCountryUseCase.Params("url_elements"),
            ElementUrlConfig::class.java
        ).collect {
            value = it
        }
    }

    /**
     * Feeds both updateApp and updateUrl with the driver_force_update config.
     */
    val updateConfigState: MediatorLiveData<Resource<UpdateConfig>> = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase(
            CheckCountryUseCase.Params("driver_force_update", true, 900000L),
            UpdateConfig::class.java
        ).collect {
            value = it
        }
    }

    /**
     * Recomputes whenever the config or the texts change, and waits until both are present. A
     * popup is built only when config.minVersion exceeds 172. With minVersion 175 and forceUpdate
     * true, isCancel is false and negative is empty. With forceUpdate false, negative takes the
     * forceupdate_later_btn text, and missing text keys become empty strings.
     */
    val updateApp: MediatorLiveData<UpdateInfo> =
        mergeLiveData(updateConfigState, listLanguageLive) {
            val config = updateConfigState.value?.getSuccess()?.data ?: return@mergeLiveData
            val texts = listLanguageLive.value ?: return@mergeLiveData
            // Nothing to show when this build already meets the configured version
            if (172L >= config.minVersion) {
                return@mergeLiveData
            }
            val title = texts["forceupdate_popup_title"] ?: ""
            val description = texts["forceupdate_popup_des"] ?: ""
            val isForce = config.forceUpdate
            // The elvis belongs to the else branch only, so a forced update always gets "",
            // whatever the texts hold.
            val negative = if (isForce) "" else texts["forceupdate_later_btn"] ?: ""
            val positive = texts["forceupdate_confirm_btn"] ?: ""
            this.setIfChangedWhenActive(UpdateInfo(title, description, !isForce, negative, positive))
        }

    val booleanState = MediatorLiveData<Boolean>()

    val booleanResourceState = MediatorLiveData<Resource<Boolean>>()

    /** The session prefs under the name the merged Java lambdas read (ScreenUpdateHandler case 10). */
    @JvmField
    val session: AppPreferences = authSharedPrefs

    /** The prefs as the Java callers read them (AccountSyncCollector reads the field). */
    fun getAuthSharedPrefs(): AppPreferences = authSharedPrefs

    /** The result state the favourite-destination update (app.ui.mainactivity.FindTripLambda) reports to. */
    val accountInput: MediatorLiveData<Resource<Boolean>> get() = booleanResourceState

    /** The favourite-destination use case as FindTripLambda runs it. */
    val favoriteDestinationUseCase: SetPlaceSettingUseCase get() = updateFavoriteDestinationUseCase

    /**
     * Wraps each booleanResourceState value as an Event through toLiveData, so both views share
     * one source.
     */
    val booleanResourceEvent: MediatorLiveData<Event<Resource<Boolean>>> =
        booleanResourceState.toLiveData()

    /**
     * Emits Loading and then every profile resource the repository observes.
     */
    val accountState: MediatorLiveData<Resource<Account>> = launchLiveData {
        value = Resource.Loading
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile()
            .collect {
                value = it
            }
    }

    init {
        // These states have no observers of their own, so keep them collected here
        appConfigState.asFlow().launchIn(viewModelScope)
        registerFcmState.asFlow().launchIn(viewModelScope)
    }

    /**
     * Turns a failed registration into Resource.Error instead of throwing, so the collector in
     * registerFcmState keeps receiving later tokens.
     */
    private suspend fun registerFcmToken(tokenFcm: String): Resource<Boolean> {
        return try {
            registerFcmUseCase.register(tokenFcm)
            Resource.Success(true)
        } catch (t: Throwable) {
            Resource.Error(t)
        }
    }

    /**
     * Runs in viewModelScope on IO, so it ends with the view model, and exceptionHandler receives
     * any failure from GetOnGoingLambda.
     */
    fun launchSync() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            app.ui.mainactivity.GetOnGoingLambda(this@MainViewModel).invokeSuspend(this)
        }
    }

    /**
     * Launches in a new IO scope rather than viewModelScope, so the returned Job is the caller's
     * handle to wait for or cancel the work. A blank orderId ends the job before any request is
     * made.
     */
    fun updateDispatch(orderId: String, status: String, detail: OrderDetail?): Job {
        val scope = CoroutineScope(Dispatchers.IO)
        val job = scope.launch(exceptionHandler + Dispatchers.IO) {
            Timber.tag("awaitOpenOrder")
            Timber.d("orderDetail: ${detail?.id} - updateDispatch TIME_OUT")
            if (orderId.isBlank()) {
                return@launch
            }
            // Only a TIMEOUT with a detail that is not isObvoVia first requests OFFLINE and
            // records the time. A failure there goes to unwrapError, and the dispatch update below
            // still runs. For example, "TIMEOUT" with a null detail goes straight to
            // UpdateDispatchAwaitLambda.
            if (status == "TIMEOUT" && detail != null && !detail.isObvoVia) {
                try {
                    accountUseCase.requestResult("OFFLINE")
                    authSharedPrefs.setBeltaDexTimeout(System.currentTimeMillis())
                    Timber.tag("awaitOpenOrder")
                    Timber.d("orderDetail: ${detail?.id} - updateDispatch TIME_OUT success")
                } catch (e: Throwable) {
                    unwrapError(e)
                }
            }
            withContext(exceptionHandler + Dispatchers.IO) {
                app.ui.mainactivity.UpdateDispatchAwaitLambda(this@MainViewModel, orderId, status).invokeSuspend(this)
            }
        }
        return job
    }

    /**
     * Suspending variant for callers already inside a coroutine: it returns once
     * UpdateDispatchAwaitV2Lambda finishes, and it has no blank-id or timeout step.
     */
    suspend fun dispatchUpdateSuspend(orderId: String, status: String) =
        withContext(exceptionHandler + Dispatchers.IO) {
            app.ui.mainactivity.UpdateDispatchAwaitV2Lambda(this@MainViewModel, orderId, status).invokeSuspend(this)
        }

    /** Key of the store link in the "KEY_REQUEST_UPDATE" result that ForceStartFragment sets. */
    val KEY_VERSION_URL = "PARAM_VERSION_URL"

    /** Text key of the force-update notice. */
    val VALUE_GENERAL_FORCEUPDATE = "general_forceupdate"

    /** Push extras that reached MainActivity (launch intent or onNewIntent). */
    val fireBaseExtra = MutableLiveData<Bundle>()

    val timerFinished = MutableLiveData<Unit>()

    val requestLogin = MutableLiveData<Unit>()

    val showWarning = MutableLiveData<String>()

    val settingChanged = MutableLiveData<Setting>()

    /** True while location or notification permission is missing (set on every resume). */
    val permissionRequired = MutableLiveData<Boolean>()

    /** Asks MainActivity for ForceStartFragment; nothing in the app sets it (the update popup is MainUpdateCollector's, from updateApp). */
    val showForceUpdate = MutableLiveData<Boolean>()

    /** The store link of the configured update, null until the config has arrived. */
    val updateUrl: String? get() = updateConfigState.value?.getSuccess()?.data?.linkUpdate

    /**
     * Returns an empty string when the texts have not loaded yet or the key is absent.
     */
    fun getNamePrimaryByKey(key: String): String = listLanguageLive.value?.get(key).orEmpty()

    /** MainActivity opens the link outside the app (AppEvents.market). */
    fun openWebBrowser(url: String) {
        AppEvents.market.postValue(url)
    }

    /**
     * postValue allows calls from any thread; the setting then reaches updateAt just as a fetched
     * result would.
     */
    fun updateSetting(setting: Setting) {
        settingState.postValue(Resource.Success(setting))
    }

    /** A pushed setting change: fetch the setting again. */
    fun settingFeedback() {
        // Posts from IO into settingState, the same LiveData that the initial collector writes to.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(true)
                .collect { settingState.postValue(it) }
        }
    }
}
