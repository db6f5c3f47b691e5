package net.zallerel.driver.app.ui.main.fragment.main_nav

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.data.queue.ItemPortEntity
import app.driver.queue.DriverServiceCoroutineStub
import app.map.model.HeatMapRegion
import app.prefs2.AppPreferences
import app.promotion.PromotionRepository
import app.rpc.ChannelHolder
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.usecase.AccountService
import app.usecase.CoroutineAccountRepoProvider
import app.usecase.SetPlaceSettingUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import main.navigation.AirportSettingStateJob
import main.navigation.FaceIdConfigStateJob
import main.navigation.HomeConfigStateJob
import main.navigation.SettingStateJob
import main.navigation.showCODEvent
import main.navigation.supplierDocumentState
import main.navigation.updateAvatarConfigState
import main.navigation.viewItemList
import net.zallerel.driver.app.model.AirportSetting
import net.zallerel.driver.app.model.FaceIDConfig
import net.zallerel.driver.app.model.HomeConfig
import net.zallerel.driver.app.model.UpdateAvatarConfig
import net.zallerel.driver.base.api.promotion.PromotionApi
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.SupplierDocument
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R

/**
 * State of the home screen: the driver's setting (online or offline) and the switch between them,
 * the status card, the shortcut grid from remote config, the documents banner and the airport
 * queue. The jobs that load and change it are the extensions and job classes in main.navigation
 * and this package. Some callers name a member differently; those names read the same data.
 */
class MainNavViewModel(
    val accountService: AccountService,
    val checkCountryUseCase: CheckCountryUseCase,
    val accountRepoProvider: CoroutineAccountRepoProvider,
    val promotionApi: PromotionApi,
    val promotionRepository: PromotionRepository,
    val appPrefs: AppPreferences,
    val queueClient: ChannelHolder,
    /** Turns the favourite destination on or off (the favourite card's cancel, main.navigation.cancelFindTrip). */
    val setPlaceSettingUseCase: SetPlaceSettingUseCase,
) : BaseViewModel() {

    val authSharedPrefs: AppPreferences get() = appPrefs
    val preferences: AppPreferences get() = appPrefs
    @JvmField
    val userSession: AppPreferences = appPrefs

    /** The airport queue stub on the app's gRPC channel. */
    val queueStubProvider: Provider<DriverServiceCoroutineStub> = Provider { queueClient.stub }

    // Texts of the screen, by key.
    val strings: MutableLiveData<Map<String, String>> get() = textMap
    val translations: MutableLiveData<Map<String, String>> get() = textMap
    val languageMap: MutableLiveData<Map<String, String>> get() = textMap
    @JvmField
    val localizedTexts: MutableLiveData<Map<String, String>> = textMap

    /** The driver's setting; its status is what the home switch shows and changes. */
    @JvmField
    val settingState: MutableLiveData<Resource<Setting>> =
        launchLiveData { SettingStateJob(this@MainNavViewModel).run(this) }
    val setting: MutableLiveData<Resource<Setting>> get() = settingState
    val settings: MutableLiveData<Resource<Setting>> get() = settingState
    val settingSource: MutableLiveData<Resource<Setting>> get() = settingState
    @JvmField
    val settingResource: MutableLiveData<Resource<Setting>> = settingState
    val settingLiveData: MutableLiveData<Resource<Setting>> get() = settingState

    /** Result of the last status change: Loading while it runs, Error with the reason if it failed. */
    val statusState = MutableLiveData<Resource<Boolean>>()
    val statusLiveData: MutableLiveData<Resource<Boolean>> get() = statusState

    val location = MutableLiveData<Location>()
    val currentLocation: MutableLiveData<Location> get() = location

    val homeConfigState: MutableLiveData<Resource<HomeConfig>> =
        launchLiveData { HomeConfigStateJob(this@MainNavViewModel).run(this) }
    @JvmField
    val faceIdConfig: MutableLiveData<Resource<FaceIDConfig>> =
        launchLiveData { FaceIdConfigStateJob(this@MainNavViewModel).run(this) }
    @JvmField
    val updateAvatarConfig: MutableLiveData<Resource<UpdateAvatarConfig>> =
        launchLiveData { updateAvatarConfigState(this) }
    val airportSetting: MutableLiveData<Resource<AirportSetting>> =
        launchLiveData { AirportSettingStateJob(this@MainNavViewModel).run(this) }
    @JvmField
    val supplierDocument: MutableLiveData<Resource<SupplierDocument>> =
        launchLiveData { supplierDocumentState(this) }
    @JvmField
    val faceIdAvailable = MutableLiveData<Boolean>()

    /** Shown in the shortcut grid while the setting or the shortcuts still load. */
    val placeholderItems: List<ViewItem> = List(4) { LoadingViewItem(R.layout.rv_item_main_option_loading) }

    /** The shortcut grid: config "home_shortcuts" with the texts of its titles. */
    val viewItems: LiveData<List<ViewItem>> = rerunOn(settingState, homeConfigState, textMap) {
        val items = MutableLiveData<List<ViewItem>>()
        viewItemList(items)
        items.value?.let { emit(it) }
    }
    val mainOptions: LiveData<List<ViewItem>> get() = viewItems

    /** True once a day, 2 s after the setting loads online with cash on delivery allowed: the home screen shows the COD sheet. */
    val codEvent: LiveData<Boolean> = rerunOn(settingState) {
        val event = MutableLiveData<Boolean>()
        showCODEvent(event)
        event.value?.let { emit(it) }
    }

    val statusInfo: LiveData<StatusInfo> =
        rerunOn(settingState, textMap) { StatusInfoLambda(this@MainNavViewModel)(this) }

    /** What the home screen draws: the status card and the shortcut grid. */
    val navState: LiveData<ViewEvent> =
        rerunOn(statusInfo, viewItems) { ScreenInfoEventLambda(this@MainNavViewModel)(this) }

    /** The documents banner, again each time one of its sources changes. */
    @JvmField
    val supplierDocumentInfo: LiveData<SupplierDocumentInfo> =
        mergeLiveData(textMap, faceIdConfig, supplierDocument, updateAvatarConfig, faceIdAvailable,
            block = MainNavSupplierDocumentInfoCollector(this, null) as suspend MediatorLiveData<SupplierDocumentInfo>.() -> Unit)
    val navMessage: LiveData<SupplierDocumentInfo> get() = supplierDocumentInfo

    // Airport queue
    val uiState = MutableStateFlow<ViewState>(ViewState.IdleState)
    val viewState: MutableStateFlow<ViewState> get() = uiState
    val stateHolder = StateHolder(uiState)
    val navEvents: StateFlow<ViewState> get() = uiState
    val busy = MutableStateFlow(false)
    val slotInfo = MutableStateFlow<QueueSlotInfo?>(null)
    val queueSlotInfo: MutableStateFlow<QueueSlotInfo?> get() = slotInfo
    val queueSlotInfoFlow: StateFlow<QueueSlotInfo?> get() = slotInfo
    /** A queue joined on the parking screen: the card's lookup runs again and tells the join (busy). */
    val joinedAirportQueue = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) {
                busy.value = true
                viewModelScope.launch { currentAirportQueue(this@MainNavViewModel) }
            }
        }
    }

    fun postResource(key: String, resource: Resource<Unit>) = setBinding(key, resource)

    /** Runs [block] again, in a new live data, each time one of [sources] changes. */
    private fun <T> rerunOn(vararg sources: LiveData<*>, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
        val trigger = MediatorLiveData<Unit>()
        sources.forEach { trigger.addSource(it) { trigger.value = Unit } }
        return trigger.switchMap { liveData(block = block) }
    }

    class StateHolder(val stateFlow: StateFlow<ViewState>)

    /**
     * The status card: [setting] is the driver's status, [tooltipInfo] its text and [iconRes] its
     * image; [showCenter] shows the favourite destination with its cancel ([supplierTitle]) and
     * navigation ([supplierAction]) texts; [startNowLabel] is the start-now button text.
     */
    data class StatusInfo(
        val setting: Setting.Status,
        val tooltipInfo: String,
        val iconRes: Int,
        val showCenter: Boolean,
        val supplierTitle: String,
        val startNowLabel: String,
        val supplierAction: String,
    )

    data class ViewEvent(val status: StatusInfo?, val items: List<ViewItem>, val loading: Boolean)

    /** A banner: [cancel] is its message, [status] its button text; shown while [enabled]. */
    open class BannerState(val cancel: String, val status: String, val enabled: Boolean)

    /** The documents banner: the driver has to enrol the face or update the avatar. */
    class SupplierDocumentInfo(
        message: String,
        buttonText: String,
        @JvmField val action: Action,
        show: Boolean,
    ) : BannerState(message, buttonText, show) {
        enum class Action { ENROL, UPDATE_AVATAR }

        override fun equals(other: Any?): Boolean = other is SupplierDocumentInfo &&
            other.cancel == cancel && other.status == status && other.action == action && other.enabled == enabled

        override fun hashCode(): Int = listOf(cancel, status, action, enabled).hashCode()
    }

    /** The driver's place in the airport queue. */
    data class QueueSlotInfo(val slot: String, val status: String?, val colors: String?, val portName: String?) {
        val title: String get() = slot
        val estimatedTime: String? get() = status
        val address: String? get() = portName
        val time: String? get() = colors
    }

    sealed class ViewState {
        object LoadingState : ViewState()
        data class AirportJoinedState(val entity: ItemPortEntity, val message: String, val region: HeatMapRegion) : ViewState()
        object IdleState : ViewState()
        object LocationCheckState : ViewState()
        object ErrorState : ViewState()
    }
}
