/*
 * Turns a selected heat-map hex cell into map overlays and screen text. The hex id in heatMapItem
 * is expanded through H3 into boundary vertices and a center (heatMapInfo). That result feeds a
 * colored region, a straight line and a point list from the device location, and a route search.
 * The route search waits for the account and the location, maps the account's vehicle type to a
 * Vehicle and asks the order repository for a way. That result, combined with the textMap language
 * map, fills ScreenInfo; each derived value recomputes when its sources change.
 */
package net.zallerel.driver.app.ui.main.fragment.heat_map_detail

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import color.colorForRatio
import net.zallerel.map.utils.exts.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.uber.h3core.H3Core
import app.resources2.DrawableRes
import errors.unwrapError
import extensions.formatOneDecimal
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import extensions.doubleOrZero as toDoubleOrZero
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.map.model.HeatMapRegion
import maps.RouteLine
import net.zallerel.driver.base.api.price.HeatMap
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Vehicle
import net.zallerel.driver.base.entity.Way
import app.order3.OrderSearchUseCase
import app.usecase.AccountRepositoryHolder
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.base.viewmodel.BaseViewModel

class HeatMapDetailViewModel(
    private val getFindWayUseCase: OrderSearchUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {

    /**
     * Input of the chain: callers set the selected cell here, and nothing below produces output
     * until it holds a value.
     */
    val heatMapItem = MediatorLiveData<HeatMap.HeatMapItem>()

    data class HeatMapInfo(
        val id: String,
        val displayValue: Double,
        val demandOnSupply: Double,
        val center: LatLng,
        val latLng: ArrayList<LatLng>,
    )

    val heatMapInfo = mergeLiveData<HeatMapInfo>(heatMapItem) {
        val item = heatMapItem.value ?: return@mergeLiveData
        // h3ToGeoBoundary yields the cell's boundary vertices, which become both the polygon
        // points and the basis of the center.
        val h3 = H3Core.newInstance()
        val polygon = h3.h3ToGeoBoundary(item.hexId)
        val latLngs = polygon.map { LatLng(it.lat, it.lng) }
        val result = HeatMapInfo(
            id = item.hexId ?: "",
            displayValue = item.displayValue.toDoubleOrZero(),
            demandOnSupply = item.demandOnSupply.toDoubleOrZero(),
            /**
             * toa do trung tam = lat lng avg
             */
            center = LatLng(
                latLngs.sumOf { it.latitude } / latLngs.size,
                latLngs.sumOf { it.longitude } / latLngs.size
            ),
            latLng = latLngs as ArrayList<LatLng>,
        )
        // Emits only when the new info differs, so the overlays and route search are not rerun for
        // an identical cell.
        setIfNotEqual(result)
    }

    val polygonInfo = mergeLiveData<HeatMapRegion>(heatMapInfo) {
        val info = heatMapInfo.value ?: return@mergeLiveData
        val region = HeatMapRegion(
            id = info.id,
            color = info.displayValue.colorForRatio(),
            points = info.latLng
        )
        setIfNotEqual(region)
    }

    /**
     * Current device position; while it is null, line, tracking and wayState stay unset.
     */
    val location = MediatorLiveData<Location?>()
    /**
     * Two-point straight segment, with the fixed id "DASH", from the current position to the cell
     * center.
     */
    val line = mergeLiveData<RouteLine>(location, heatMapInfo) {
        val myLocation = location.value ?: return@mergeLiveData
        val info = heatMapInfo.value ?: return@mergeLiveData
        val data = RouteLine(
            id = "DASH",
            listPoint = arrayListOf(myLocation.toLatLng(), info.center),
            isStraight = true,
        )
        setIfNotEqual(data)
    }

    val tracking = mergeLiveData<ArrayList<LatLng>>(location, heatMapInfo) {
        val location = location.value ?: return@mergeLiveData
        val info = heatMapInfo.value ?: return@mergeLiveData
        // The current position comes first, followed by every boundary vertex, so a six-vertex
        // cell yields seven points.
        setIfNotEqual(arrayListOf(location.toLatLng(), *info.latLng.toTypedArray()))
    }

    // update account
    private class AccountEmitter<T>(private val account: MediatorLiveData<Account>) :
        FlowCollector<T> {
        /**
         * Only Success results replace the account; other states leave the last known account in
         * place.
         */
        override suspend fun emit(it: T) {
            if (it is Resource.Success<*>) {
                account.value = it.data as Account
            }
        }
    }

    val account = launchLiveData<Account> {
        // The launched LiveData itself is handed to the emitter as the target it writes into.
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect(AccountEmitter(this))
    }

    /**
     * Reruns only when account or heatMapInfo changes; location is read once, suspending until it
     * has a value, and a null value ends the run without setting anything.
     */
    val wayState = mergeLiveData<Resource<Way?>>(account, heatMapInfo) {
        val me = account.value ?: return@mergeLiveData
        val info = heatMapInfo.value ?: return@mergeLiveData
        try {
            // find way online
            val location = location.asFlow().first() ?: return@mergeLiveData
            // Coordinates are passed as longitude then latitude for both ends.
            val start = arrayListOf(location.longitude, location.latitude)
            val end = arrayListOf(info.center.longitude, info.center.latitude)
            // A missing vehicle type falls back to an empty string; if no Vehicle matches, no
            // result is set.
            val vehicle = Vehicle.fromValue(me.vehicle?.type ?: "") ?: return@mergeLiveData
            val list = getFindWayUseCase.orderRepository.findWay(
                start, end, emptyList(), vehicle
            )
            // Only the first way is kept, so an empty list gives Success(null).
            value = Resource.Success(list.firstOrNull())
        } catch (throwable: Throwable) {
            value = Resource.Error(throwable.unwrapError())
        }
    }

    data class ScreenInfo(
        val title: String,
        val rate: String,
        val duration: String,
        val durationImage: Int,
        val durationTitle: String,
        val distance: String,
        val distanceImage: Int,
        val distanceTitle: String,
        val actionClose: String,
        val actionNavigation: String,
        val isLoading: Boolean,
    )

    /**
     * Distance and duration fall back to 0 when the way is loading, failed or null; duration
     * divides seconds by 60, e.g. 750 s becomes 12.5. Placeholders are replaced ignoring case, and
     * rate prefixes "X", e.g. 1.5 gives "X1.5".
     */
    val screenInfo = mergeLiveData<ScreenInfo>(wayState, heatMapInfo, textMap) {
        val way = wayState.value ?: return@mergeLiveData
        val info = heatMapInfo.value ?: return@mergeLiveData
        val langMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(
            ScreenInfo(
                title = langMap["heatmap_header"] ?: "",
                rate = "X" + info.demandOnSupply,
                distanceImage = DrawableRes.img_arrow_wrap_small,
                distanceTitle = langMap["heatmap_areadistance_title"] ?: "",
                distance = (langMap["heatmap_areadistance_des"] ?: "")
                    .replace("{distance}", way.asSuccess()?.data?.distance.toDoubleOrZero().formatOneDecimal(), true),
                durationImage = DrawableRes.img_timer_small,
                durationTitle = langMap["heatmap_drivingduration_title"] ?: "",
                duration = (langMap["heatmap_drivingduration_des"] ?: "").replace(
                    "{duration}",
                    (way.asSuccess()?.data?.durationSeconds.toDoubleOrZero() / 60).formatOneDecimal(),
                    true
                ),
                actionClose = langMap["heatmap_viewclose_btn"] ?: "",
                actionNavigation = langMap["heatmap_navigation_btn"] ?: "",
                isLoading = way is Resource.Loading
            )
        )
    }
}
