package net.zallerel.driver.backend

/**
 * Stand-in data of the maps service for the parking map: parking lots and charging stations, which
 * search-by-location finds by place_type_code and autocomplete by type, within the distance asked (Place.kt), and place/detail returns.
 */
val typedPlaces = listOf(
    mapOf("place_id" to "PK1", "place_type_code" to "gsm-car-parking", "name" to "Tan Son Nhat Parking",
        "address" to "Truong Son, Tan Binh, Ho Chi Minh City", "latitude" to 10.8160, "longitude" to 106.6630,
        "place_attributes" to listOf(mapOf("key" to "Parking lot", "value" to "120"))),
    mapOf("place_id" to "PK2", "place_type_code" to "gsm-car-parking", "name" to "Hoang Van Thu Park Parking",
        "address" to "Hoang Van Thu, Tan Binh, Ho Chi Minh City", "latitude" to 10.8010, "longitude" to 106.6650,
        "place_attributes" to listOf(mapOf("key" to "Parking lot", "value" to "40"))),
    mapOf("place_id" to "EV1", "place_type_code" to "charging-station", "name" to "Cong Hoa Charging Station",
        "address" to "Cong Hoa, Tan Binh, Ho Chi Minh City", "latitude" to 10.8020, "longitude" to 106.6520,
        "place_attributes" to listOf(mapOf("key" to "opening_time", "value" to "06:00 - 22:00")),
        "dynamic_attributes" to listOf(mapOf("key" to "Type 2 - 22kW", "value" to "1/4"), mapOf("key" to "CCS2 - 60kW", "value" to "2/2"))),
)

/** The places of [type] within [metres] of the position, nearest first; null when no type is asked. */
fun placesOfType(type: String?, lat: Double, lng: Double, metres: Double?): List<Map<String, Any?>>? = type?.let {
    typedPlaces.filter { it["place_type_code"] == type }.map { it to metresBetween(it["latitude"] as Double, it["longitude"] as Double, lat, lng) }
        .filter { metres == null || it.second <= metres }.sortedBy { it.second }.map { it.first }
}

/** Great-circle distance in metres. */
fun metresBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}
