package net.zallerel.driver.backend

/** The operator tells the driver on [order] something about it: a trip_update push that carries the text as its body. */
fun Backend.tellDriver(order: Order, body: String) = synchronized(this) {
    order.version++
    order.driver?.pushes?.add(mapOf("type" to "trip_update", "order_id" to order.id, "body" to body, "is_sound" to "true", "update_time" to "${now()}"))
}
