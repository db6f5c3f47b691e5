/*
 * Builds the state of a parking-place detail screen from the driver's position and a place id.
 * driverLatLng, set through setPosition, and locationName feed placeDetailState, which calls
 * getDetailPlaceUseCase and publishes Loading and then Success or Error. trackingInfo pairs the
 * driver's position with the loaded place's coordinates as a two-point route. screenInfo turns the
 * detail and the textMap labels into display strings. account is filled only from Success
 * resources of the profile flow.
 */
package net.zallerel.driver.app.ui.parking.detail_parking

import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLng
import errors.unwrapError
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Place
import app.place.GetDetailPlaceUseCase
import profile.GetUserProfileAsyncUseCase
import app.core.queue.Resource
import app.core.queue.successOrNull
import extensions.doubleOrZero
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.base.viewmodel.BaseViewModel

class DetailParkingViewModel(
        private val getDetailPlaceUseCase: GetDetailPlaceUseCase,
        private val getUserProfileAsyncUseCase: GetUserProfileAsyncUseCase
) : BaseViewModel() {
    /**
     * Loading and Error resources from the profile flow are ignored, so account keeps its last
     * successful value.
     */
    val account: MediatorLiveData<Account> = launchLiveData {
        getUserProfileAsyncUseCase().collect { resource ->
            if (resource is Resource.Success) {
                val account = resource.data
                value = account
            }
        }
    }
    val locationName = MediatorLiveData<String>()
    val driverLatLng = MediatorLiveData<LatLng>()
    val placeDetailState: MediatorLiveData<Resource<Place.Detail>> = mergeLiveData(account, locationName, driverLatLng) {
        // A null locationName becomes an empty placeId, and the coordinates pass through
        // doubleOrZero even before any position has been set.
        fun runParam() = GetDetailPlaceUseCase.Param(
                placeId = locationName.value.orEmpty(),
                lat = driverLatLng.value?.latitude.doubleOrZero(),
                lng = driverLatLng.value?.longitude.doubleOrZero()
        )
        val param = runParam()
        // Loading is set before the call so that screenInfo reports isLoading while it runs, and
        // any Throwable becomes an Error value instead of escaping the block.
        try {
            value = Resource.Loading
            val result = getDetailPlaceUseCase.execute(param)
            value = Resource.Success(result)
        } catch (e: Throwable) {
            value = Resource.Error(e.unwrapError())
        }
    }
    val trackingInfo: MediatorLiveData<TrackingInfo> = mergeLiveData(driverLatLng, placeDetailState) {
        // Nothing is emitted until both a driver position and a non-null successOrNull detail
        // exist, so the route never has fewer than two points.
        val driverLatLngValue = driverLatLng.value ?: return@mergeLiveData
        val placeDetail = placeDetailState.value?.successOrNull()?.data ?: return@mergeLiveData
        val placeLatLng = LatLng(
                placeDetail.latitude.doubleOrZero(),
                placeDetail.longitude.doubleOrZero()
        )
        setIfNotEqual(TrackingInfo(listOf(driverLatLngValue, placeLatLng)))
    }
    val screenInfo: MediatorLiveData<ScreenInfo> = mergeLiveData(placeDetailState, textMap) {
        val placeDetail = placeDetailState.value ?: return@mergeLiveData
        val textMapMap = textMap.value.orEmpty()
        fun String?.getValue() = this ?: ""
        // The first attribute whose key matches wins, and a null list or a missing key gives an
        // empty string.
        fun List<Place.Detail.Attribute>?.getValue(name: String): String {
            if (this != null) {
                val placeAttribute = this.firstOrNull { it.key == name }
                return placeAttribute?.value.getValue()
            }
            return ""
        }

        // The button is selected only once the detail has loaded successfully.
        fun runButtonInfo() = ButtonInfo(
                isSelected = placeDetail is Resource.Success,
                title = textMapMap["search_location_direction"].getValue()
        )

        val detailPlaceData = placeDetail.successOrNull()?.data
        // The distance text always gets a suffix, so a Distance attribute of "2.5" shows "2.5 Km",
        // and a missing one shows " Km".
        setIfNotEqual(
                ScreenInfo(
                        name = detailPlaceData?.name.getValue(),
                        address = detailPlaceData?.address.getValue(),
                        isLoading = placeDetail == Resource.Loading,
                        vehicleNearTitle = textMapMap["search_location_car_nearby"].getValue(),
                        vehicleNearNumber = detailPlaceData?.placeAttributes.getValue("Driver near"),
                        numberParkingTitle = textMapMap["search_location_number_of_parkingslot"].getValue(),
                        numberParkingNumber = detailPlaceData?.placeAttributes.getValue("Parking lot"),
                        distanceTitle = textMapMap["search_location_distance_from_driver"].getValue(),
                        distanceNumber = "${detailPlaceData?.placeAttributes.getValue("Distance")} Km",
                        buttonInfo = runButtonInfo()
                )
        )
    }

    /** The driver's position: the detail is looked up from it and the route drawn from it. */
    fun setPosition(location: android.location.Location) {
        driverLatLng.setIfNotEqual(LatLng(location.latitude, location.longitude))
    }

    /**
     * The driver's point comes first and the place second, and these are passed to the map by
     * TrackingCollector.
     */
    data class TrackingInfo(val latLng: List<LatLng>)
    data class ButtonInfo(val title: String, val isSelected: Boolean)
    data class ScreenInfo(
            val name: String,
            val address: String,
            val vehicleNearTitle: String,
            val vehicleNearNumber: String,
            val numberParkingTitle: String,
            val numberParkingNumber: String,
            val distanceTitle: String,
            val distanceNumber: String,
            val isLoading: Boolean,
            val buttonInfo: ButtonInfo
    )
}
