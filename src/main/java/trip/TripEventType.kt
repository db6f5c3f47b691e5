package trip

/** The "type" values of the order notifications that open the trip screen. */
enum class TripEventType(val value: String) {
    TRIP_REQUEST("trip_request"),
    TRIP_DISPATCH("trip_dispatch"),
}
