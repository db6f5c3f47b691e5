package net.zallerel.driver.backend

/**
 * A trip the driver with [phone] has already finished, for the history lists (order-statistic routes in Order.kt):
 * completed, or cancelled by the driver at pick-up.
 */
fun Backend.finished(phone: String, points: List<Map<String, Any?>>, cancelled: Boolean = false): Order = synchronized(this) {
    val order = book(phone, points)
    order.offeredTo = null
    order.driver = drivers[phone]
    if (cancelled) {
        order.status = "CANCELLED"; order.cancelTime = now(); order.cancelBy = "DRIVER"
        order.points[0]["status"] = "FAILED"
    } else {
        order.status = "COMPLETED"; order.completeTime = now(); order.paid = true
        order.points.forEach { it["status"] = "COMPLETED" }
    }
    order
}
