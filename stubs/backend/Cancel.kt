package net.zallerel.driver.backend

/** The customer cancels [order]: it ends CANCELLED by the customer, and the driver it was assigned or offered to is free again and gets a trip_cancel push. */
fun Backend.customerCancels(order: Order) = synchronized(this) {
    val driver = order.driver ?: order.offeredTo
    order.status = "CANCELLED"; order.cancelTime = now(); order.cancelBy = "CUSTOMER"; order.offeredTo = null
    if (order.driver != null) driver?.setting?.set("status", "ONLINE")
    changed(order, "trip_cancel", driver)
}
