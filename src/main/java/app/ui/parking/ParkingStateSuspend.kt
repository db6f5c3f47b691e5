/*
 * Loads the places for the map's current camera position and selected category into a LiveData,
 * posting Loading first and then Success or Error. Airport pickup areas come from the queue
 * service's port list and are logged to analytics. Every other category is read from the place
 * repository within a radius derived from the zoom. Cancellation is passed through, so a stopped
 * run posts no error.
 */
package app.ui.parking

import androidx.lifecycle.MediatorLiveData
import analytics.tracking.AnalyticsLogger
import app.core.queue.Resource
import app.driver.queue.LocationQuery
import errors.unwrapError
import app.resources2.StringRes
import app.trip.items.isNotNullOrEmpty
import app.ui4.setWhenActive
import app.place.PlaceQueryUseCase
import io.grpc.StatusException
import io.grpc.Metadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import net.zallerel.driver.base.entity.Location
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse

internal class ParkingStateSuspend(
    private val viewModel: ParkingViewModel
) : suspend (MediatorLiveData<Resource<List<Place>>>) -> Unit {
    override suspend fun invoke(liveData: MediatorLiveData<Resource<List<Place>>>) {
        // Without a camera target or a category, the function returns before posting anything and
        // leaves the previous value in place.
        val target = viewModel.cameraTarget.value ?: return
        val category = viewModel.selectedCategory.value ?: return
        val geoPoint = target.position
        // Search radius in meters derived from the map zoom, never below 500
        val distance = maxOf(500, (40075 / (Math.pow(2.0, target.zoom.toDouble()) * 256) * 500 * 1000).toInt())
        // Only the non-airport branch reads these values.
        val param = PlaceQueryUseCase.Param(
            geoPoint.latitude,
            geoPoint.longitude,
            distance,
            category
        )

        // Only the airport branch sends this query, with limit and offset left unset.
        val query = LocationQuery.newBuilder()
            .setLat(geoPoint.latitude)
            .setLng(geoPoint.longitude)
            .clearLimit()
            .clearOffset()
            .build()

        try {
            liveData.setWhenActive(Resource.Loading)
            // Loading is posted before a 350 ms pause, and a cancellation during the pause or the
            // call is rethrown by the catch block.
            delay(350L)
            val result = when (category) {
                "airport_pickup_area" -> {
                    val items = viewModel.locationClient.getStub().listPorts(query, Metadata())
                    // Each port becomes a Place that carries only the itemPort, with its locations
                    // copied into Location objects.
                    val places = items.dataList.map { item ->
                        Place(
                            itemPort = AirportPickingUpAreaResponse.ItemPort(
                                id = item.id,
                                name = item.name,
                                geofenceId = item.geofenceId,
                                slot = item.slot,
                                currentQueueSize = item.currentQueueSize,
                                maxQueueSize = item.maxQueueSize,
                                locations = item.locationsList.map { location -> Location(lat = location.lat, lng = location.lng) }
                            )
                        )
                    }
                    // The ids are sent as the list's toString, for example "[a, b]", with null ids
                    // written as null.
                    AnalyticsLogger.logEvent(
                        "queue_dispatch",
                        *viewModel.buildRequestParams(),
                        "screen" to "map support",
                        "component" to "queue list",
                        "action" to "view",
                        "target" to "view queue list",
                        "queue_ids" to places.map { it.itemPort?.id }.toString()
                    )
                    places
                }
                else -> viewModel.getPlaceByUseCase.placeRepository.getList(
                    param.lat,
                    param.lng,
                    param.distance,
                    param.placeTypeCode
                )
            }
            liveData.setWhenActive(Resource.Success(result))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Airport failures use the gRPC status description when it is non-empty and otherwise
            // fall back to the localized cannot-check-in text.
            if (category == "airport_pickup_area") {
                val error = (e as? StatusException)?.status
                liveData.setWhenActive(
                    Resource.Error(
                        Throwable(
                            if (error?.description.isNotNullOrEmpty())
                                error?.description ?: viewModel.context.getString(StringRes.text_cannot_checkin_airport)
                            else
                                viewModel.context.getString(StringRes.text_cannot_checkin_airport)
                        )
                    )
                )
            } else {
                liveData.setWhenActive(Resource.Error(e.unwrapError()))
            }
        }
    }
}
