/*
 * Builds marker data for the parking map from a chain of MediatorLiveData sources.
 * airportSettingState feeds selectedCategory. Camera target, category and airport setting feed
 * parkingPlaces. listParking combines pickup-area bitmaps, category, focused place and places into
 * MapMarker lists. For the airport pickup area category it publishes a boundary region through
 * mapState instead. Properties are initialised top to bottom, so each source exists before the
 * merges that read it.
 */
package net.zallerel.driver.app.ui.parking

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.core.queue.toSuccessData
import androidx.core.graphics.scale
import language.LanguageAsyncUseCase
import app.map.model.CameraTarget
import app.map.model.HeatMapRegion
import app.map.model.MapMarker
import app.place.PlaceQueryUseCase
import app.prefs2.AppPreferences
import app.rpc.ChannelHolder
import app.ui.parking.AirportSettingStateCollector
import app.ui.parking.loadImageMap
import app.ui.parking.ListLanguageLiveSuspend
import app.ui.parking.ParkingStateSuspend
import app.ui.parking.PlaceTypeCollector
import app.ui.parking.SettingStateCollector
import app.ui4.orZero as asDouble
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import extensions.mediatorLiveData as mergeLiveDataVariant
import app.ui4.setIfNotEqual
import app.ui4.orZero as toDoubleValue
import app.usecase.CoroutineAccountRepoProvider
import app.util.tagOf
import app.util2.BitmapLoader.loadBitmap
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import net.zallerel.driver.app.R
import net.zallerel.driver.app.model.AirportSetting
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.Setting

@HiltViewModel
class ParkingViewModel @Inject constructor(
    val getPlaceByUseCase: app.place.PlaceQueryUseCase,
    val languageAsyncUseCase: LanguageAsyncUseCase,
    val getConfigAsyncUseCase: CheckCountryUseCase,
    val locationClient: ChannelHolder,
    val authSharedPrefs: AppPreferences,
    val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider,
    @param:ApplicationContext val context: Context
) : BaseViewModel() {

    /**
     * Holds a flag and message; exposed read-only through result and reset to null in onCleared.
     */
    val mutableResult = MutableLiveData<Pair<Boolean, String>>(null)
    /**
     * Written only by the listParking merge, and only for the airport pickup area category.
     */
    val mutableMapState = MutableLiveData<AirportMapViewUIState>(null)
    val requestParams: MediatorLiveData<Map<String, String>> = launchLiveData(ListLanguageLiveSuspend(this))
    val airportSettingState: MediatorLiveData<Resource<AirportSetting>> =
        launchLiveData(AirportSettingStateCollector(this))

    val result: LiveData<Pair<Boolean, String>> = mutableResult
    val mapState: LiveData<AirportMapViewUIState> = mutableMapState

    init {
        // Allocated without keeping a reference.
        HashMap<Any, Any>()
    }

    /**
     * Bitmaps keyed by drawable resource id; listParking uses these before loading and scaling an
     * image itself.
     */
    val airportPickupAreas: MediatorLiveData<Map<Int, Bitmap>> = launchLiveData { loadImageMap() }
    @JvmField
    val cameraTarget = MediatorLiveData<CameraTarget>()
    @JvmField
    val selectedCategory: MediatorLiveData<String> =
        mergeLiveData(airportSettingState, block = PlaceTypeCollector(this, null) as suspend MediatorLiveData<String>.() -> Unit)
    /**
     * Set from outside; when non-null, its place gets the focus icon and is left out of the
     * regular markers.
     */
    val focusedPlace = MediatorLiveData<Place.Detail>()
    val parkingPlaces: MediatorLiveData<Resource<List<Place>>> =
        mergeLiveData(cameraTarget, selectedCategory, airportSettingState, block = ParkingStateSuspend(this))
    /**
     * Recomputed when any of the four sources changes. Until bitmaps, category and places are
     * present and the places are a Resource.Success, it returns early and the last marker list
     * stays.
     */
    val listParking: MediatorLiveData<List<MapMarker>> =
        mergeLiveDataVariant(airportPickupAreas, selectedCategory, focusedPlace, parkingPlaces) { liveData ->
            val bitmaps = airportPickupAreas.value ?: return@mergeLiveDataVariant
            val selectCategory = selectedCategory.value ?: return@mergeLiveDataVariant
            val focused = focusedPlace.value
            val resource = parkingPlaces.value ?: return@mergeLiveDataVariant
            if (resource !is Resource.Success) return@mergeLiveDataVariant
            val markers = ArrayList<MapMarker>()
            if (selectCategory == "airport_pickup_area") {
                if (resource.data.isNotEmpty()) {
                    // Only the place whose port id equals the stored airportQueue is outlined; if
                    // none matches, mapState keeps its previous value.
                    val currentPoint = resource.data.find { it.itemPort?.id == authSharedPrefs.airportQueue }
                    currentPoint?.let { point ->
                        mutableMapState.value = AirportMapViewUIState(
                            arrayListOf(
                                HeatMapRegion(
                                    tagOf(liveData),
                                    R.color.airport_boundary_color,
                                    point.itemPort?.locations?.map { location ->
                                        LatLng(location.lat.asDouble(), location.lng.asDouble())
                                    } ?: emptyList()
                                )
                            )
                        )
                    }
                }
                // Pickup areas are drawn as a region, so an empty marker list is published even
                // when no place matched.
                liveData.setIfNotEqual(ArrayList())
                return@mergeLiveDataVariant
            }
            // With no focused place the filter compares against null, so places without a placeId
            // are dropped too. Example: three places with the second focused give two regular
            // markers, and the focus marker makes three.
            markers.addAll(resource.data.filter {
                it.placeId != focused?.placeId
            }.map {
                val img = if (selectCategory == "gsm-car-parking") {
                    R.drawable.img_marker_packing
                } else {
                    R.drawable.img_marker_charge
                }
                MapMarker(
                    it.placeId ?: "",
                    img,
                    LatLng(
                        it.latitude.toDoubleValue(),
                        it.longitude.toDoubleValue()
                    ),
                    0f,
                    false
                ).apply {
                    // Cached bitmaps are used as they are; freshly loaded ones are scaled.
                    imageBitmap = bitmaps[img] ?: loadBitmap(img, null).scale(100, 100)
                }
            })
            if (focused == null) {
                liveData.setIfNotEqual(markers)
                return@mergeLiveDataVariant
            }
            val focusImg = if (selectCategory == "gsm-car-parking") {
                R.drawable.img_marker_parking_focus
            } else {
                R.drawable.img_marker_charge_forcus
            }
            val markerParkingFocus =
                MapMarker(
                    "FOCUS_${focused.id ?: ""}",
                    focusImg,
                    LatLng(
                        focused.latitude.toDoubleValue(),
                        focused.longitude.toDoubleValue()
                    ),
                    0f,
                    false
                ).apply {
                    imageBitmap = bitmaps[focusImg] ?: loadBitmap(focusImg, null).scale(100, 100)
                }
            // Added last, so the focused marker follows all regular markers.
            markers.add(markerParkingFocus)
            liveData.setIfNotEqual(markers)
        }
    val settingState: MediatorLiveData<Resource<Setting>> = launchLiveData(SettingStateCollector(this))

    override fun onCleared() {
        locationClient.shutdown()
        mutableResult.postValue(null)
    }

    /**
     * Exposes the same LiveData as requestParams.
     */
    override val textMap: MutableLiveData<Map<String, String>>
        get() = requestParams

    /**
     * session_id, timestamp and user_id are always set. operation_status and auto_accept are added
     * only once settingState has a value, and fall back to empty and false without success data.
     * Example: five pairs with a loaded setting, otherwise three. Pair order follows HashMap
     * iteration.
     */
    fun buildRequestParams(): Array<Pair<String, String>> {
        val map = HashMap<String, String>()
        map["session_id"] = authSharedPrefs.sessionId.toString()
        map["timestamp"] = System.currentTimeMillis().toString()
        map["user_id"] = (authSharedPrefs.getAccount()?.userId ?: "")
        settingState.value?.let {
            map["operation_status"] = it.toSuccessData()?.data?.status ?: ""
            map["auto_accept"] =
                (it.toSuccessData()?.data?.autoAccept ?: false).toString()
        }
        return map.toList().toTypedArray()
    }

    /**
     * The merge fills this with exactly one region, built from the matched port's locations.
     */
    data class AirportMapViewUIState(
        val listLocation: ArrayList<HeatMapRegion>
    )
}
