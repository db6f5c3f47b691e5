/*
 * Backs an address picker. It loads saved favorites and a setting whose favorite-destination quota
 * produces an over-quota flag, a usage message and a tooltip event, all worded from textMap. It
 * also searches places once both queryInput and location hold values. Each MediatorLiveData
 * recomputes when its sources change. viewItemList merges favorites and search results into one
 * adapter list, and shows placeholder rows while a search is loading.
 */
package net.zallerel.driver.app.ui.main.fragment.address

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import app.core.queue.Resource
import app.core.queue.asSuccess
import favorites.FavoritesUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.ui4.Event
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import app.place.PlaceSaveUseCase
import app.resources2.LayoutRes
import setting.SettingDetailUseCase
import app.base.viewmodel.BaseViewModel
import java.util.UUID
import net.zallerel.driver.app.ui.main.fragment.address.adapters.AddressViewItem
import net.zallerel.driver.base.entity.Address
import net.zallerel.driver.base.entity.AddressFavorite
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

class AddressViewModel(
    val searchPlaceUseCase: PlaceSaveUseCase,
    val getSettingDetailAsyncUseCase: SettingDetailUseCase,
    val favoritesUseCase: FavoritesUseCase
) : BaseViewModel() {
    val favorites: MediatorLiveData<List<AddressFavorite>> = launchLiveData {
        value = favoritesUseCase.repository.getFavorites()
    }

    /**
     * These three identical placeholder rows replace the whole list, favorites included, while
     * queryState is Loading.
     */
    val loadingItems: List<LoadingViewItem> = listOf(
        LoadingViewItem(LayoutRes.rv_item_address_loading),
        LoadingViewItem(LayoutRes.rv_item_address_loading),
        LoadingViewItem(LayoutRes.rv_item_address_loading)
    )

    val searchInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        setIfNotEqual(map["favdes_address_pld"])
    }

    val settingState: MediatorLiveData<Resource<Setting>> = launchLiveData {
        value = Resource.Loading
        getSettingDetailAsyncUseCase.repository.getSettingDetail(false).collect { value = it }
    }

    /**
     * Nothing is emitted until both the text map and a successful setting with a favorite
     * destination are present. For example, used 3 and maxUse 5 turn "{used}" into 3 and
     * "{max_use}" into 5. A missing count becomes 0.
     */
    val messageAddress: MediatorLiveData<String> = mergeLiveData(settingState, textMap) {
        val map = textMap.value ?: return@mergeLiveData
        val destination =
            settingState.value?.asSuccess()?.data?.favoriteDestination ?: return@mergeLiveData
        setIfNotEqual(
            (map["favdes_usetime_des"] ?: "")
                .replace("{used}", (destination.used ?: 0).toString())
                .replace("{max_use}", (destination.maxUse ?: 0).toString())
        )
    }

    /**
     * Null counts are treated as 0, so a destination with neither count set is over quota because
     * 0 >= 0. A missing destination or a non-success state yields false.
     */
    val overQuotaFavoriteDestination = mergeLiveData(settingState) {
        val settingState = settingState.value ?: return@mergeLiveData
        val destination = (settingState as? Resource.Success)?.data?.favoriteDestination
        setIfNotEqual(destination != null && (destination.used ?: 0) >= (destination.maxUse ?: 0))
    }

    /**
     * The tooltip event is only emitted while not over quota. When over quota, no new event is set
     * and the previous value stays.
     */
    val tooltipInfoEvent = mergeLiveData(textMap, overQuotaFavoriteDestination) {
        val map = textMap.value ?: return@mergeLiveData
        val overQuota = overQuotaFavoriteDestination.value ?: return@mergeLiveData
        if (overQuota) return@mergeLiveData
        setIfNotEqual(Event(map["favdes_address_tooltips"]))
    }

    val queryInput = MediatorLiveData<String>()
    val location = MediatorLiveData<Location>()

    val queryState: MediatorLiveData<Resource<List<Place>>> =
        mergeLiveData(queryInput, location) {
            val query = queryInput.value ?: return@mergeLiveData
            val loc = location.value ?: return@mergeLiveData
            // A blank query gives an empty success without calling the repository.
            if (query.isBlank()) {
                value = Resource.Success(emptyList())
                return@mergeLiveData
            }

            value = Resource.Loading
            // Debounce typing before searching
            delay(350)
            try {
                // The search is centred on the current location's latitude and longitude. The two
                // numeric arguments are passed through unchanged.
                val data = searchPlaceUseCase.placeRepository.find(
                    Address(lat = loc.latitude, lng = loc.longitude),
                    query, 1000, 10
                )
                value = Resource.Success(data)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                value = Resource.Error(e)
            }
        }

    val viewItemList: MediatorLiveData<List<ViewItem>> =
        mergeLiveDataVariant(queryState, favorites) {
            val res = queryState.value
            if (res is Resource.Loading) {
                setIfChangedWhenActive(loadingItems)
                return@mergeLiveDataVariant
            }

            val list = mutableListOf<ViewItem>()

            favorites.value?.forEach {
                // runCatching drops any favorite whose latLng does not split into two parseable
                // numbers, or whose parsing otherwise throws. The remaining favorites are still
                // listed.
                runCatching {
                    // The title is the text before the first comma, so "Main St 5, City" gives
                    // "Main St 5". If there is no comma, or the comma is at index 0, the whole
                    // address is used.
                    val endIndex =
                        it.address.indexOf(",").takeIf { id -> id > 0 } ?: it.address.length
                    val title = it.address.substring(0, endIndex)
                    val latLng = it.latLng.split(",")
                    // Favorites get a fresh random id on every rebuild, unlike search results,
                    // which use their placeId when present.
                    list += AddressViewItem(
                        UUID.randomUUID().toString(),
                        Place(
                            label = it.address,
                            placeId = it.placeId,
                            latitude = latLng[0].toDouble(),
                            longitude = latLng[1].toDouble(),
                        ),
                        title,
                        it.address
                    )
                }
            }

            // Search results come after favorites and are only added for a Success result. A null
            // address becomes an empty title and label.
            res?.asSuccess()?.data?.forEach { place ->
                val address = place.address ?: ""
                val endIndex = address.indexOf(",").takeIf { id -> id > 0 } ?: address.length
                val title = address.substring(0, endIndex)
                list += AddressViewItem(
                    place.placeId ?: UUID.randomUUID().toString(),
                    place,
                    title,
                    address
                )
            }

            // The list is only published when it differs from the current value.
            setIfNotEqual(list)
        }
}
