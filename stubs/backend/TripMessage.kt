package net.zallerel.driver.backend

/** The operator tells the driver on [order] something about it: a trip_update push that carries the text as its body. */
fun Backend.tellDriver(order: Order, body: String) = synchronized(this) { changed(order, "trip_update", order.driver, "body" to body) }
