/*
 * Builds the parking home screen's state: the tab bar, the search results and the list rows.
 * Search text and the selected tab feed searchState, which either filters the airport entries
 * already held in placeList by name or runs a place lookup around the current location.
 * viewItemState swaps a disabled (blank) search for placeList, and viewItemList turns the result
 * into parking, charging or airport rows with distances. While building airport rows it also
 * publishes, through airportMapState, the outline of the airport whose id preferences hold as
 * queued. Labels come from textMap.
 */
package net.zallerel.driver.app.ui.parking.home

import android.text.SpannableStringBuilder
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.place.PlaceLookupUseCase
import app.place.searchPlaces
import app.prefs2.AppPreferences
import net.zallerel.driver.app.R
import kotlinx.coroutines.flow.first as await
import app.common.AppException
import throwables.toAppException
import app.core.queue.Resource
import app.core.queue.asSuccess
import timber.log.Timber
import spans.highlight
import extensions.distanceTo
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import net.zallerel.driver.app.model.AirportSetting
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.parking.home.adapters.AirportPickupAreaItem
import net.zallerel.driver.app.ui.parking.home.adapters.ChargeViewItem
import net.zallerel.driver.app.ui.parking.home.adapters.ParkingViewItem
import net.zallerel.driver.app.ui.parking.home.adapters.TabViewItem
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.ui4.setIfNotEqual
import extensions.formatDistance
import app.ui4.orZero
import extensions.unboxOrZero
import app.ui4.mergeLiveData as mapLiveData
import app.ui4.launchLiveData
import app.map.model.HeatMapRegion
import java.util.Calendar

class HomeParkingViewModel(
    private val searchPlaceByUseCase: PlaceLookupUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val shareRef: AppPreferences

) :
    BaseViewModel() {

    /**
     * Four placeholder rows, kept as one list and reused each time a result is Loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
    )

    @JvmField
    val searchText = MediatorLiveData("")
    /** The search text, under the name the fragment's merged observers (Java) read it by. */
    @JvmField val inputText: MediatorLiveData<String> = searchText
    val openNavigationDrawer = MediatorLiveData<Any?>()
    val currentLocation = MediatorLiveData<LatLng?>()
    @JvmField
    val selectedTab = MediatorLiveData<String>()

    /** selectedTab as the place-click observer (ObserverDispatcher case 3) reads it: the place type of the open tab. */
    @JvmField val parkingType: MediatorLiveData<String> = selectedTab
    /**
     * Starts as Loading, then forwards every Resource the config use case emits for key
     * "airport_setting". tabViewItemList reads enableAirportSlot from the Success value; any other
     * state hides the airport tab.
     */
    val airportSetting = launchLiveData<Resource<AirportSetting>> {
        value = Resource.Loading
        getConfigAsyncUseCase.execute(CheckCountryUseCase.CheckCountryParam("airport_setting"), AirportSetting::class.java).collect {
            this@launchLiveData.value = it
        }
    }

    @JvmField
    val airportMapState = MutableLiveData<AirportMapViewUIState?>(null)
    /**
     * The same instance as airportMapState, not a copy, so a write to either is seen through both.
     */
    val airportMapStateView : MutableLiveData<AirportMapViewUIState?> = airportMapState
    val hintInfo = mapLiveData(textMap) {
        val text = textMap.value ?: emptyMap()
        this.setIfNotEqual(text["search_location_left_menu"] ?: "")
    }
    val titleInfo = mapLiveData(textMap) {
        val text = textMap.value ?: emptyMap()
        this.setIfNotEqual(text["search_location_bottom_sheet"] ?: "")
    }
    /**
     * Tab order is airport (only when enableAirportSlot is true), then parking, then charging. A
     * tab is marked selected when its data id equals selectedTab, so a null or unknown selectedTab
     * leaves none selected. With airport enabled and selectedTab "charging-station", three tabs
     * result and only the third is selected.
     */
    val tabViewItemList = mapLiveData(selectedTab, textMap, airportSetting) {
        val text = textMap.value ?: emptyMap()
        val enableAirport = airportSetting.value?.asSuccess()?.data?.enableAirportSlot == true
        val dataList = mutableListOf<ViewItem>()
        if(enableAirport){
            dataList.add(TabViewItem("airport_pickup_area", text["airport_tab"] as String? ?: "", true))
        }
        dataList.add(TabViewItem("gsm-car-parking", text["search_location_parking_place"] as String? ?: "", false))
        dataList.add(TabViewItem("charging-station", text["charging_station_tabname"] as String? ?: "", false))
        // Set the selected flag for each TabViewItem
        dataList.forEach {
            if (it is TabViewItem) {
                it.isSelected = it.data == selectedTab.value
            }
        }
        this.setIfNotEqual(dataList)
    }

    /**
     * A null searchText emits nothing. A blank query emits an Error coded SEARCH_DISABLE, which
     * viewItemState replaces with placeList rather than showing it as a failure.
     */
    val searchState = mapLiveData<Resource<List<Place>>>(searchText, selectedTab) {
        val query = searchText.value ?: return@mapLiveData
        if (query.isBlank()) {
            this.value = Resource.Error(AppException("SEARCH_DISABLE"))
            return@mapLiveData
        }
        // Airport pickup areas are filtered locally by name
        if (selectedTab.value == "airport_pickup_area") {
            // The match is a case-insensitive substring test on itemPort name against the
            // uppercased, trimmed query. Query " term" matches "Terminal 1". Places with no
            // itemPort or name are dropped.
            this.value = Resource.Loading
            try {
                val filteredPlaces =
                    placeList.value?.asSuccess()?.data?.filter { place ->
                        place.itemPort?.name?.uppercase()?.contains(query.uppercase().trim()) == true
                    }
                // If placeList holds no Success value, the result is an empty list rather than an
                // error.
                this.value = Resource.Success(filteredPlaces ?: emptyList())
            } catch (e: Throwable) {
                this.value = Resource.Error(e.toAppException())
            }
            return@mapLiveData
        }
        this.value = Resource.Loading
        try {
            // Suspends until currentLocation emits, and a null location counts. Missing
            // coordinates are sent as 0.0 through orZero.
            val currentCoor = currentLocation.asFlow().await()

            delay(350)

            // Waits 350 ms before this call. The selected tab's place type is the last argument,
            // or an empty string when no tab is set.
            val data = searchPlaceByUseCase.searchPlaces(
                query,
                currentCoor?.latitude.orZero(),
                currentCoor?.longitude.orZero(),
                5000,
                selectedTab.value.orEmpty()
            )
            // Each name is overwritten with the address text before its first comma. "12 Main St,
            // District 1" gives "12 Main St". With no comma, or a comma at index 0, the whole
            // address is kept; a null address gives an empty name.
            data.forEach {
                val addressValue = it.address ?: ""
                val commaIndex = addressValue.indexOf(",")
                val nameValue = if (commaIndex > 0) {
                    addressValue.substring(0, commaIndex)
                } else {
                    addressValue
                }

                it.name = nameValue
            }

            this.value = Resource.Success(data)
        } catch (e: Throwable) {
            this.value = Resource.Error(e.toAppException())
        }
    }

    val placeList = MediatorLiveData<Resource<List<Place>>>()
    /** The place list, under the name the fragment's merged observers use. */
    val listResult: MediatorLiveData<Resource<List<Place>>> get() = placeList

    /**
     * Passes searchState through unchanged except the SEARCH_DISABLE error, which is replaced by
     * placeList's current value (possibly null). Other errors pass as they are.
     */
    val viewItemState = mapLiveData<Resource<List<Place>>?>(searchState, placeList) {
        var searchStateValue = searchState.value
        val placeListValue = placeList.value;

        if(searchStateValue is Resource.Error){
            val ex = searchStateValue.throwable as AppException?
            if(ex?.code == "SEARCH_DISABLE"){
                searchStateValue = placeListValue
            }
        }

        this.value = searchStateValue;
    }

    @JvmField
    val viewItemList = mapLiveData<List<ViewItem>?>(selectedTab, viewItemState,textMap) {

        val placeData = viewItemState.value ?: return@mapLiveData
        val currentPlaceType = selectedTab.value ?: return@mapLiveData
        val text = textMap.value ?: emptyMap()

        Timber.tag("init")
        Timber.d("current Place type : $currentPlaceType")


        if (placeData is Resource.Loading) {
            this.setIfNotEqual(loadingItems)
            return@mapLiveData
        }

        if (placeData !is Resource.Success) {
            return@mapLiveData
        }

        // Rows need a distance, so a null location leaves the list unchanged.
        val currentCoor = currentLocation.asFlow().await() ?: return@mapLiveData
        val temp = mutableListOf<ViewItem>()

        val searchData = placeData.data.map {
            val coor = LatLng(it.latitude.orZero(), it.longitude.orZero())
            // Divided by 1000 to fill the "{distance}km" text templates.
            val dis = coor.distanceTo(currentCoor) / 1000
            val data = if (currentPlaceType == "gsm-car-parking") {
                val name = it.name ?: ""
                // The textMap key is the template itself. Its {distance} and {address}
                // placeholders are filled in, and a missing key yields an empty string.
                val distanceStr = (text["{distance}km • {address}"] as String? ?: "")
                    .replace("{distance}", formatDistance(dis))
                    .replace("{address}", it.address ?: "")

                ParkingViewItem(it, name, distanceStr)
            } else if (currentPlaceType == "charging-station") {
                // The whole distance text is highlighted, then the "opening_time" attribute is
                // highlighted inside " • Open: …". Each part is skipped when blank.
                val attributes = SpannableStringBuilder()
                val distanceStr = (text["{distance}km"] as String? ?: "")
                    .replace("{distance}", formatDistance(dis))
                if (distanceStr.isNotBlank()) {
                    attributes.append(highlight(distanceStr, distanceStr))
                }
                val openingTime = it.placeAttributes?.firstOrNull { attr -> attr.key == "opening_time" }?.value
                if (!openingTime.isNullOrBlank()) {
                    attributes.append(highlight(" • Open: $openingTime", openingTime))
                }
                ChargeViewItem(it, it.name ?: "", it.address ?: "", attributes)
            } else {

                // Any tab other than parking or charging is built as an airport row. When this
                // place's itemPort id equals the stored queue id, its locations (null coordinates
                // as 0.0) become the polygon in airportMapState. The region id falls back to the
                // current time string when the id is null.
                if (shareRef.getAirportQueue() == it.itemPort?.id) {
                    val locations = arrayListOf<LatLng>()
                    (it.itemPort?.locations ?: emptyList()).forEach { l ->
                        locations.add(
                            LatLng(
                                l.lat.unboxOrZero(),
                                l.lng.unboxOrZero()
                            )
                        )
                    }

                    val data = HeatMapRegion(
                        it.itemPort?.id ?: Calendar.getInstance().time.toString(),
                        R.color.airport_boundary_color,
                        locations
                    )

                    airportMapState.value = AirportMapViewUIState(
                        polygonInfo = data
                    )
                }

                // Labels fall back to built-in strings when textMap lacks the key. isQued marks
                // the row of the airport stored as queued.
                val cl = text["airport_joinqueue"] ?: "Điểm danh"
                val isQued = shareRef.getAirportQueue() ==  it.itemPort?.id
                val size = text["airport_slots"] ?: "Ch\u00f4\u0303 \u0111o\u0301n kha\u0301ch"
                val queue = text["airport_queue_size"] ?: "S\u00f4\u0301 xe \u0111ang ch\u01a1\u0300"
                val qued = text["airport_queued_already"] ?: "Đã điểm danh"
                AirportPickupAreaItem(it, false, isQued, cl, size, queue, qued)
            }
            data
        }

        temp.addAll(searchData)

        // An empty Success result shows a single empty-state row with the not-found message.
        if (temp.isEmpty()) {
            temp.add(EmptyViewItem("EMPTY", R.drawable.img_empty_search, (text["search_location_not_found_message"] as String? ?: "")))
        }

        this.setIfNotEqual(temp)
    }
    /**
     * Carries the queued airport's outline to the map view.
     */
    data class AirportMapViewUIState(
        val polygonInfo: HeatMapRegion,
    )
}
