/*
 * Builds a place's detail with two computed attributes added for the signed-in user. It loads the
 * profile and then the place detail. Next it runs a route lookup, from the caller's coordinates to
 * the place, at the same time as a lookup of vehicles near the place. The route distance and the
 * vehicle count are then appended after the place's existing attributes. A failed route lookup
 * fails the whole call, while a failed vehicle lookup only gives a count of zero.
 */
package app.place

import account.repository.async.AccountRepository
import app.core.queue.successOrNull
import app.order4.OrderRepository
import app.place2.PlaceRepository
import app.support.FlowAwait.awaitFirst
import app.ui4.FormatUtils
import app.ui4.orZero
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import net.zallerel.driver.base.entity.Place
import net.zallerel.driver.base.entity.Vehicle
import kotlin.coroutines.coroutineContext

class GetDetailPlaceUseCase(
    private val placeRepository: PlaceRepository,
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository
) {
    data class Param(
        val placeId: String,
        val lng: Double,
        val lat: Double,
    )

    suspend fun execute(
        param: Param
    ): Place.Detail {
        /**
         * Takes the first profile emission. A missing or unsuccessful result throws before the
         * place is loaded.
         */
        val account = accountRepository.observeUserProfile().awaitFirst().successOrNull()?.data
            ?: throw IllegalStateException("")
        val place = placeRepository.getDetailV2(param.placeId)

        /**
         * withContext supplies the scope for both async calls, so the two lookups run concurrently
         * and the block returns only after both finish.
         */
        val (lawData, carByPolyLine) = withContext(coroutineContext) {
            val way = async {
                orderRepository.findWay(
                    originCoord = listOf(param.lng, param.lat),
                    destCoord = listOf(place.longitude.orZero(), place.latitude.orZero()),
                    wayPoints = emptyList(),
                    vehicleType = account.vehicle?.type?.let {
                        Vehicle.fromValue(it)
                    } ?: Vehicle.Type.CAR
                )
            }

            val carLsPromise = async {
                findNearbyWays(place)
            }
            listOf(way, carLsPromise).awaitAll()
            way.await() to carLsPromise.await()
        }

        val x = mutableListOf<Place.Detail.Attribute>().apply {
            addAll(place.placeAttributes ?: mutableListOf())
            add(
                Place.Detail.Attribute(
                    "Distance",
                    FormatUtils.formatOneDecimal(lawData.first().distance.orZero())
                )
            )
            add(
                Place.Detail.Attribute(
                    "Driver near",
                    carByPolyLine.size.orZero().toString()
                )
            )
        }


        return place.copy(placeAttributes = x)
    }

    suspend fun findNearbyWays(place: Place.Detail): List<Place.Vehicle> {
        // Every Throwable becomes an empty list, so this lookup never fails execute.
        return try {
            placeRepository.getListVehicleNearPlace(
                lat = place.latitude.orZero(),
                lng = place.longitude.orZero()
            )
        } catch (e: Throwable) {
            listOf()
        }
    }
}
