package app.place

import net.zallerel.driver.base.entity.Place

/** Places of [type] (a place type code) matching [query] within [radius] metres of the given point. */
suspend fun PlaceLookupUseCase.searchPlaces(query: String, lat: Double, lng: Double, radius: Int, type: String): List<Place> =
    placeRepository.searchList(query, lat, lng, radius, type)
