/*
 * Builds the ride-option list and the confirm-button state for a trip screen. The account-profile
 * and setting-detail streams each start as Loading and are combined with the current location to
 * request the available taxi services. Nothing is requested until the location, the account and
 * the setting all hold data. The service result, the settings, the selected id and textMap then
 * feed the option list, a copied display list, and the button's title, enabled and loading flags.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import errors.unwrapError
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import livedata.updateIfChanged
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.main.fragment.trip_road.adapters.OptionRideTripViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel
import net.zallerel.driver.base.entity.Point
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.order3.OrderCouponUseCase
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.core.queue.successOrNull as fromResourceOrNull
import app.usecase.AccountRepositoryHolder
import app.usecase.CoroutineAccountRepoProvider

class TripRoadViewModel(
    private val getListServiceUseCase: OrderCouponUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder,
    private val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider,
) : BaseViewModel() {

    /**
     * These three identical placeholder rows are shown whenever the service or setting resource is
     * Loading.
     */
    private val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading),
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading),
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading)
    )

    val titleInfo = mergeLiveData(textMap) {
        val text = textMap.value ?: return@mergeLiveData
        value = text["waveorder_header"].orEmpty()
    }

    /**
     * This has to be set from outside, because serviceState stays at Loading until it holds a
     * value.
     */
    val location = MutableLiveData<Location>()


    private val accountState = launchLiveData {
        value = Resource.Loading
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { value = it }
    }


    private val settingState = launchLiveData {
        value = Resource.Loading
        getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false).collect { value = it }
    }

    /**
     * Reruns on any change of location, account or setting. The Point is built with longitude
     * first. Any exception from the request becomes Resource.Error with its unwrapped error. The
     * apply block seeds Loading so that consumers see a value before the first request.
     */
    val serviceState = mergeLiveData(location, accountState, settingState) {
        val location = location.value ?: return@mergeLiveData
        val account = accountState.value?.fromResourceOrNull()?.data ?: return@mergeLiveData
        val setting = settingState.value?.fromResourceOrNull()?.data ?: return@mergeLiveData

        try {
            value = Resource.Success(
                getListServiceUseCase.orderRepository.getListAvailableService(
                    listOf(Point(location.longitude, location.latitude)),
                    setting.vehicle?.model.orEmpty(),
                    listOf(Service.Type.RIDE_TAXI),
                    account.cityId.orEmpty()
                )
            )
        } catch (ex: Throwable) {
            value = Resource.Error(ex.unwrapError())
        }
    }.apply { value = Resource.Loading }

    /**
     * Each service id is compared with this value to mark that option as selected and to give it
     * the bold text style.
     */
    val selectedServiceId = MutableLiveData<Int>()
    val viewItemList = mergeLiveDataVariant(
        serviceState,
        settingState,
        selectedServiceId,
        textMap
    ) {
        val serviceResource = serviceState.value ?: return@mergeLiveDataVariant
        val setting = settingState.value ?: return@mergeLiveDataVariant
        val text = textMap.value ?: return@mergeLiveDataVariant

        // Loading on either side replaces the whole list with the placeholders.
        if (serviceResource is Resource.Loading || setting is Resource.Loading)
            return@mergeLiveDataVariant updateIfChanged(loadingItems)

        // An Error result returns without an update, so the list last shown stays in place.
        if (serviceResource !is Resource.Success) return@mergeLiveDataVariant
        val services = setting.fromResourceOrNull()?.data?.services?.available ?: listOf()
        var items: List<ViewItem> = serviceResource.data.mapNotNull { avService ->
            val service = avService.service
            val selected = service?.id == selectedServiceId.value
            // This test reads only the settings and not avService. If the available services
            // contain no entry named RIDE_TAXI, every service maps to null. For example, available
            // = [] yields no options, and the empty view is shown.
            if (services.any { it.name == Service.Type.RIDE_TAXI.value }) {
                OptionRideTripViewItem(
                    id = service?.id.toString(),
                    data = avService,
                    image = service?.iconUrl ?: "",
                    text = service?.displayName ?: "",
                    textStyle = if (selected) R.style.Text_Body_Large_Bold else R.style.Text_Body_Medium,
                    isSelected = selected
                )
            } else null
        }
        // The empty view also covers a successful but empty service response.
        if (items.isEmpty())
            items = listOf(
                EmptyViewItem(
                    "",
                    R.drawable.img_empty_service,
                    text["waveorder_emptystage_text"] ?: ""
                )
            )

        updateIfChanged(items)
    }

    val viewItemListDisplay = mergeLiveData(viewItemList) {
        val list = viewItemList.value ?: return@mergeLiveData
        // Option items are handed on as new instances
        val copiedItems: List<ViewItem> = list.map {
            if (it is OptionRideTripViewItem)
                it.copy()
            else it
        }

        updateIfChanged(copiedItems)
    }

    val buttonInfo =
        mergeLiveDataVariant(viewItemList, serviceState, textMap) {
            val resource = serviceState.value ?: return@mergeLiveDataVariant
            val text = textMap.value ?: return@mergeLiveDataVariant
            // The button is enabled only when at least one option item in viewItemList is
            // selected.
            val enabled = viewItemList.value.orEmpty().any {
                it is OptionRideTripViewItem && it.isSelected
            }
            // The loading flag follows serviceState alone. After an Error it is false, and the
            // confirm title is shown.
            val loading = resource is Resource.Loading
            val title = if (loading) text["waveorder_loading_btn"] else text["waveorder_taxiconfirm_btn"]
            updateIfChanged(CancelTripViewModel.ButtonInfo(title.orEmpty(), enabled, loading))
        }

}
