package net.zallerel.driver.backend

/**
 * The customer of [order] shares their live location: a trip_share_location push to its driver with the point and
 * how many seconds it stays shown (dispatch_timeout).
 */
fun Backend.shareCustomerLocation(order: Order, latitude: Double, longitude: Double, seconds: Long) = synchronized(this) {
    order.driver?.pushes?.add(mapOf("type" to "trip_share_location", "order_id" to order.id, "lat" to "$latitude",
        "lng" to "$longitude", "dispatch_timeout" to "$seconds", "title" to "Location shared", "body" to "The customer shares their location"))
    (this as Object).notifyAll()
}
