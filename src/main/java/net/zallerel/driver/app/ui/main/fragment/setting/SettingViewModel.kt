/*
 * Builds the rows of the settings screen from a setting resource and sends switch changes back
 * through use cases. settingState is filled by collecting the account repository's setting flow
 * and starts as Loading. viewItemList combines it with textMap into service and addon switch
 * sections followed by fixed rows, and viewItemListDisplay publishes that list again with the
 * switch rows copied. Toggling a switch starts one update per switch type, replacing any
 * unfinished update of that type, and reverts the switch in viewItemList if the call fails.
 */
package net.zallerel.driver.app.ui.main.fragment.setting

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import app.ui4.SpaceSizes as ScreenSizes
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.ui4.setWhenActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.adapters.SwitchViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.usecase.CoroutineAccountRepoProvider
import app.usecase.GetAddonSettingUseCase
import app.usecase.GetServiceSettingUseCase
import app.usecase.SetAutoAcceptUseCase
import app.usecase.SetStopAcceptUseCase
import app.base.viewmodel.BaseViewModel

class SettingViewModel(
    val updateAddonStatusUseCase: GetAddonSettingUseCase,
    val updateServiceStatusUseCase: GetServiceSettingUseCase,
    val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider,
    val updateAutoAcceptStatusUseCase: SetAutoAcceptUseCase,
    val updateStopAcceptStatusUseCase: SetStopAcceptUseCase
) :
    BaseViewModel() {

    //region display info
    val titleInfo = mergeLiveData(textMap) {
        // Returns without setting a title until textMap holds a value.
        val textMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(textMap["setting_header"])
    }
    /**
     * Three identical placeholder switch rows, shown while settingState is Loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_setting_switch_loading),
        LoadingViewItem(LayoutRes.rv_item_setting_switch_loading),
        LoadingViewItem(LayoutRes.rv_item_setting_switch_loading)
    )
    /**
     * Set to Loading before collection starts, so the list shows placeholders until the first
     * resource arrives; each later emission replaces the value through SettingStateObserver.
     */
    val settingState: MutableLiveData<Resource<Setting>> = launchLiveData {
        value = Resource.Loading
        getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false)
            .collect(SettingStateObserver(this))
    }

    /**
     * Builds nothing until both settingState and textMap have values.
     */
    val viewItemList = mergeLiveData(settingState, textMap) {
        val settingState = settingState.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData

        if (settingState is Resource.Loading) {
            setIfChangedWhenActive(loadingItems)
            return@mergeLiveData
        }

        // Any state other than Loading or Success returns without setting a new list, so the rows
        // published before stay.
        if (settingState !is Resource.Success) return@mergeLiveData

        val setting = settingState.data

        val viewItems = ArrayList<ViewItem>()
        // The service title is added only when the services list is not empty; a null service or
        // list adds neither a title nor rows.
        setting.service?.let { service ->
            service.services?.let {
                if (it.isNotEmpty()) {
                    val title = textMap["setting_service_title"].orEmpty()
                    viewItems += TitleViewItem(title = title)
                }
            }
        }
        setting.service?.let { service ->
            service.services?.let { services ->
                services.forEachIndexed { index, serviceDetail ->
                    val id = serviceDetail.name.orEmpty()
                    val desc = serviceDetail.displayName.orEmpty()
                    // A service switch is checked when defaultServices has an entry whose name
                    // matches this id ignoring case. It can be toggled only when canDisable is
                    // exactly true, so null counts as false.
                    viewItems += SwitchViewItem(
                        id = id,
                        description = desc,
                        isChecked = service.defaultServices?.any { it.name.equals(id, true) } ?: false,
                        isEnabled = serviceDetail.canDisable == true,
                        SwitchViewItem.Type.SERVICE
                    )
                    // Separator under each row; only rows before the last get a line. For example,
                    // with three services indices 0 and 1 get bg_line_horizontal and index 2 gets
                    // none.
                    viewItems += SpaceViewItem(
                        id = "1",
                        height = ScreenSizes.spaceHeight(),
                        background = if (index < services.lastIndex) DrawableRes.bg_line_horizontal else null
                    )
                }
            }
        }

        setting.addon?.let { addon ->
            addon.addons?.let {
                if (it.isNotEmpty()) {
                    val title = textMap["setting_addon_title"].orEmpty()
                    viewItems += TitleViewItem(title = title)
                }
            }
        }
        setting.addon?.let { addon ->
            addon.addons?.let { addons ->
                addons.forEachIndexed { index, addonDetail ->
                    val id = addonDetail.id ?: 0
                    val desc = addonDetail.displayName.orEmpty()
                    // Addon switches are matched to defaultAddons by numeric id, and a missing
                    // addon id is treated as 0, giving the row id "0".
                    viewItems += SwitchViewItem(
                        id = id.toString(),
                        description = desc,
                        isChecked = addon.defaultAddons?.any { it.id == id } ?: false,
                        isEnabled = addonDetail.canDisable == true,
                        SwitchViewItem.Type.ADDON
                    )
                    viewItems += SpaceViewItem(
                        id = "2",
                        height = ScreenSizes.spaceHeight(),
                        background = if (index < addons.lastIndex) DrawableRes.bg_line_horizontal else null
                    )
                }
            }
        }

        // From here the rows are added whatever the services or addons are: the accept-mode title
        // and its switch, which is checked only when autoAccept is true.
        viewItems += TitleViewItem(title = textMap["setting_acceptmode_title"].orEmpty())
        viewItems += SwitchViewItem(
            id = "xanhsmdriver://autoAccept",
            description = textMap["home_autoaccept_btn"].orEmpty(),
            isChecked = setting.autoAccept == true,
            isEnabled = true,
            type = SwitchViewItem.Type.AUTO_ACCEPT
        )
        viewItems += SpaceViewItem(
            id = "xanhsmdriver://autoAccept",
            height = ScreenSizes.spaceHeight(),
            background = DrawableRes.bg_line_horizontal
        )

        // The button text joins favorite text and count with a slash, using "0" for either when
        // missing; e.g. text null and count 5 give "0/5".
        viewItems += MoreViewItem(
            id = "sampledriver://favoriteDestination",
            title = textMap["setting_favdes_text"].orEmpty(),
            id_btn = "${setting.favorite?.text ?: "0"}/${setting.favorite?.count ?: "0"}"
        )
        viewItems += SpaceViewItem(
            id = "sampledriver://favoriteDestination",
            height = ScreenSizes.spaceHeight(),
            background = DrawableRes.bg_line_horizontal
        )
        viewItems += MoreViewItem("xanhsmdriver://ordernow", title = textMap["setting_gsmnow_text"].orEmpty())
        viewItems += SpaceViewItem(
            id = "xanhsmdriver://ordernow",
            height = ScreenSizes.spaceHeight(),
            background = DrawableRes.bg_line_horizontal
        )
        // The cash-delivery row appears only when some service name maps through Service.fromValue
        // to EXPRESS_ONDEMAND; services without a name never match.
        if (setting.service?.services?.any {
                listOf(Service.Type.EXPRESS_ONDEMAND).contains(
                    it.name?.let { name -> Service.fromValue(name) }
                )
            } == true) {
            viewItems += MoreViewItem(
                id = "xanhsmdriver://cod",
                title = textMap["setting_cod_text"].orEmpty(),
                id_btn = "${setting.cashDelivery?.label ?: ""}"
            )
            viewItems += SpaceViewItem(
                id = "xanhsmdriver://cod",
                height = ScreenSizes.spaceHeight(),
                background = DrawableRes.bg_line_horizontal
            )
        }
        // A null vehicle or a null type also passes this check, so only a known BIKE hides the
        // on-road row.
        if (setting.vehicle?.type != Vehicle.Type.BIKE) {
            viewItems += MoreViewItem(
                id = "sampledriver://onRoadTrip",
                title = textMap["setting_waveorder_text"].orEmpty()
            )
            viewItems += SpaceViewItem(
                id = "sampledriver://onRoadTrip",
                height = ScreenSizes.spaceHeight(),
                background = DrawableRes.bg_line_horizontal
            )
        }

        setWhenActive(viewItems)
    }

    /**
     * Maps each switch row to its copy(), so the published switch rows are distinct objects from
     * those in viewItemList, which the failure path in updateSettingStatus changes in place; other
     * rows pass through unchanged.
     */
    val viewItemListDisplay: MutableLiveData<List<ViewItem>> = mergeLiveData(viewItemList) {
        setIfChangedWhenActive(viewItemList.value?.map {
            if (it is SwitchViewItem) {
                it.copy()
            } else it
        })
    }

    fun updateSettingStatus(item: SwitchViewItem) {
        val id = item.type?.name.orEmpty()
        // Jobs are keyed by the switch type name, which is empty for a null type, so a new toggle
        // cancels the unfinished update of the same type while other types run independently.
        jobs[id]?.cancel()
        jobs[id] = GlobalScope.launch(exceptionHandler + Dispatchers.IO) {
            // Captured before the call so that a failure can restore the opposite value.
            val isChecked = item.isChecked

            // Lazy, so the current display rows of the same type are read only by the addon and
            // service branches, which send every checked switch of that type rather than just this
            // one.
            val listSelected by lazy {
                viewItemListDisplay.value?.filterIsInstance<SwitchViewItem>()
                    ?.filter { it.type == item.type } ?: emptyList()
            }

            runCatching {
                when (item.type) {
                    SwitchViewItem.Type.ADDON -> {
                        // Row ids that are not integers are dropped; e.g. checked ids "3" and "0"
                        // send [3, 0].
                        updateAddonStatusUseCase.execute(GetAddonSettingUseCase.Param(listSelected.filter { it.isChecked }
                            .mapNotNull { it.id.toIntOrNull() }))
                    }
                    SwitchViewItem.Type.AUTO_ACCEPT -> {
                        updateAutoAcceptStatusUseCase.execute(SetAutoAcceptUseCase.Param(isChecked))
                    }
                    SwitchViewItem.Type.STOP_ACCEPT -> {
                        updateStopAcceptStatusUseCase.execute(SetStopAcceptUseCase.Param(isChecked))
                    }
                    else -> {
                        // Reached for SERVICE and for a null type; sends the string ids of all
                        // checked rows of that type.
                        updateServiceStatusUseCase.execute(GetServiceSettingUseCase.Param(listSelected.filter { it.isChecked }
                            .map { it.id }))
                    }
                }
            }.onFailure {
                // Put the switch back to its previous state when the update fails
                viewItemList.value?.find { it is SwitchViewItem && it.id.equals(item.id, true) }
                    ?.let {
                        (it as? SwitchViewItem)?.isChecked = !isChecked
                        // The switch object was changed in place, so the same list is set again
                        // for its observers to see the restored state.
                        viewItemList.setWhenActive(viewItemList.value)
                    }
            }

        }
    }
    //end region



    /** The screen title, as the setting screen observes it. */
    val uiEvent get() = titleInfo

    /** The rows the setting screen lists. */
    val settingItems get() = viewItemListDisplay

    /** A switch was toggled: sends its new state. */
    fun updateSwitch(item: SwitchViewItem) = updateSettingStatus(item)

    /** Fetches the settings again; the collected setting flow hands the result on. */
    fun reload() {
        // runCatching discards both the fetched value and any failure, so this call neither
        // returns data nor reports errors.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            runCatching { getSettingDetailAsyncUseCase.accountRepoCoroutine.getSetting() }
        }
    }
}
