package net.zallerel.driver.backend

/** Stand-in for what the payment and price services decide about a trip's payment outside the driver's app. */

/**
 * The customer's payment on [order] fell short ([actualPaid] of [needToPay]): the order detail carries it as
 * payment_failed_info and the driver gets a trip_payment_invalid push.
 */
fun Backend.paymentFailed(order: Order, needToPay: String, actualPaid: String) = synchronized(this) {
    order.paymentFailedInfo = mapOf("need_to_pay" to needToPay, "actual_paid" to actualPaid)
    changed(order, "trip_payment_invalid", order.driver)
}

/** The price service changes [order]'s fee (e.g. a new toll tariff): a payment started on the old fee gets 4036. */
fun Backend.changeFee(order: Order) = synchronized(this) { order.feeChanged = true }

/**
 * The customer pays [order] ([paid]): in their own app (a trip_payment push; a payment the driver starts afterwards gets
 * 4086), or the payment the driver started at the bill, e.g. its QR (a trip_pos_payment push).
 */
fun Backend.customerPays(order: Order) = synchronized(this) {
    paid(order, if (order.transaction?.get("status") == "PROCESSING") "trip_pos_payment" else "trip_payment")
}

/** [order] is paid: its remaining points and the order complete, with a push of [type]. */
internal fun Backend.paid(order: Order, type: String) {
    order.paid = true
    order.transaction?.set("status", "SUCCESS")
    val driver = order.driver ?: return
    order.points.filter { it["status"] !in listOf("COMPLETED", "FAILED") }.forEach { it["status"] = "COMPLETED"; it["complete_time"] = now() }
    complete(order, driver, type)
}

/** [order]'s fee expires at the price service: the fee changes and the driver gets a trip_fee_expired push. */
fun Backend.expireFee(order: Order) = synchronized(this) {
    order.feeChanged = true
    changed(order, "trip_fee_expired", order.driver)
}
