package net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.trip.items.RouteColorScale
import com.google.android.gms.maps.model.LatLng
import com.uber.h3core.H3Core
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import livedata.EQUALS_REFERENTIAL
import app.ui4.JsonHelpers
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.api.price.HeatMap
import app.request.NetworkUtils
import app.order3.PriceQuoteUseCase
import app.map.model.HeatMapRegion
import app.core.queue.Resource
import setting.GetSettingDetailAsyncUseCase
import app.base.viewmodel.BaseViewModel

class HeatMapMainViewModel(
    private val getHeatMapUseCase: PriceQuoteUseCase,
    private val getSettingDetailAsyncUseCase: GetSettingDetailAsyncUseCase,
) : BaseViewModel() {

    /** Raw items from the last successful load. */
    @JvmField var heatMapItems: List<HeatMap.HeatMapItem>? = null

    // ── Input LiveData ─────────────────────────────────────────────────────────

    /** A new value re-emits the already-loaded regions to [heatMapList]. */
    val refreshTrigger = MediatorLiveData(0L)

    /** Location used for heat map requests. */
    val location = MediatorLiveData<Location>()

    // ── vehicleModel ───────────────────────────────────────────────────────────

    /** Vehicle model taken from the driver's settings. */
    val vehicleModel: MediatorLiveData<String?> =
        launchLiveData {
            getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false).collect { result ->
                if (result is Resource.Success) {
                    setIfNotEqual(this, result.data.vehicle?.model)
                }
            }
        }

    // ── HeatMapButtonInfo ──────────────────────────────────────────────────────

    /**
     * State of the heat map refresh button: progress, countdown text and
     * whether the countdown is running.
     */
    data class HeatMapButtonInfo(
        val progressCount: Int = 0,
        val countdownText: String = "",
        @JvmField
        val isCountDown: Boolean = false,
    )

    // ── heatMapList ────────────────────────────────────────────────────────────

    /**
     * Request backing state for heatMapList.
     *
     * Reloads when the vehicle model changes, once a location is known.
     */
    @JvmField
    val heatMapState: MediatorLiveData<Resource<List<HeatMapRegion>>> =
        mergeLiveData(vehicleModel) {
            /**
             * Suspends until a location has been set, because refreshHeatMap returns without
             * loading while location is null.
             */
            location.asFlow().first()
            /**
             * Joins so this block finishes only after the load has written its result to
             * heatMapState.
             */
            refreshHeatMap().join()
        }

    /**
     * Map-rendering data: list of [HeatMapRegion] (geometry + color).
     *
     * Driven by [refreshTrigger] and [heatMapState].
     */
    val heatMapList: MediatorLiveData<List<HeatMapRegion>> =
        mergeLiveData(refreshTrigger, heatMapState) {
            // Loading and Error states leave the last published list in place, so the map keeps
            // its previous regions until a new success arrives.
            val state = heatMapState.value ?: return@mergeLiveData
            if (state is Resource.Success) {
                value = state.data
            }
        }

    /** heatMapButtonInfo under the name MainNavFragment collects. */
    val heatMapPoints: LiveData<HeatMapButtonInfo> get() = heatMapButtonInfo

    /**
     * Countdown button info: progress and remaining time.
     * Counts down 120 seconds after each successful load.
     */
    @JvmField
    val heatMapButtonInfo: MediatorLiveData<HeatMapButtonInfo> =
        mergeLiveData(heatMapState) {
            val state = heatMapState.value
            if (state is Resource.Success<*>) {
                // Example: count 120 gives "2:00" and progress 0; count 61 gives "1:01" and
                // 59*100/120 = 49; count 1 gives "0:01" and 99. Progress never reaches 100 inside
                // the loop.
                val maxSeconds = 120
                for (count in maxSeconds downTo 1) {
                    val timeLeft = count / 60
                    val remainder = count % 60
                    val progress = ((maxSeconds - count) * 100 / maxSeconds)
                    setIfNotEqual(
                        this,
                        HeatMapButtonInfo(
                            progressCount = progress,
                            countdownText = String.format("%d:%02d", timeLeft, remainder),
                            isCountDown = true
                        )
                    )
                    // One step per second, so a full countdown takes about 120 seconds.
                    delay(1000)
                }
                // After the loop the button returns to its idle state, with the countdown text
                // cleared.
                setIfNotEqual(this, HeatMapButtonInfo(progressCount = 0, countdownText = "", isCountDown = false))
            }
        }

    init {
        // Keeps the location collected for as long as the view model lives.
        location.asFlow().launchIn(viewModelScope)
    }

    /** Converts an API item into a [HeatMapRegion] using the boundary of its H3 cell. */
    private fun HeatMap.HeatMapItem.toHeatRegion(
        h3: H3Core
    ): HeatMapRegion = HeatMapRegion(
        id = hexId ?: "",
        color = RouteColorScale.colorForRatio(JsonHelpers.doubleOrZero(displayValue)),
        points = h3.h3ToGeoBoundary(hexId).map { LatLng(it.lat, it.lng) }
    )

    // ── Actions ────────────────────────────────────────────────────────────────

    /** Loads the heat map for the current location and vehicle model into [heatMapState]. */
    fun refreshHeatMap() = viewModelScope.launch(exceptionHandler) {
        // Returns without touching heatMapState when location or model is missing. The model is
        // null when the settings carry no vehicle.
        val currentLocation = location.value ?: return@launch
        val currentModel   = vehicleModel.value ?: return@launch

        // Loading is published before the request, so observers see it while the call runs.
        setIfNotEqual(heatMapState, Resource.Loading)
        // Request and H3 conversion failures both end in Resource.Error.
        runCatching {
            val items = getHeatMapUseCase.getHeatMap(
                currentLocation.latitude,
                currentLocation.longitude,
                currentModel,
            )
            val h3 = H3Core.newInstance()
            val regions = items.map { it.toHeatRegion(h3) }
            // Updated only after every item has converted, so a failed load leaves the previous
            // items.
            heatMapItems = items
            // Compared by reference, so each new list is published even when its contents equal
            // the last one.
            setIfChanged(heatMapState, Resource.Success(regions), EQUALS_REFERENTIAL)
        }.onFailure { e ->
            setIfNotEqual(heatMapState, Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }
}
