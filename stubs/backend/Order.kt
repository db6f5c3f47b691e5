package net.zallerel.driver.backend

import mockwebserver3.MockResponse
import mockwebserver3.MockResponseBody
import net.zallerel.driver.backend.Backend.Fail
import okio.BufferedSink
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in for the order, order-dispatch, order-statistic, price, svc-management and route
 * services and the broadcasting order event stream (SSE). A customer's booking comes in through
 * [Backend.book]; the driver it is offered to gets a trip_request push and takes it through the
 * dispatch and execute-path calls to completion, which settles the fee against the wallet.
 */
class Order(
    val id: String, var customer: Map<String, Any?>, val points: List<MutableMap<String, Any?>>,
    val serviceId: Int, val serviceType: String, var paymentMethod: String,
    /** The partner's own id of a partner's delivery, which the driver collects the parcel by; "" for the platform's own orders. */
    val partnerTripId: String = "",
) {
    var status = "FINDING"
    var driver: Backend.Driver? = null
    var offeredTo: Backend.Driver? = null
    /** The drivers the order has been offered to: they may still read it once the offer is withdrawn (e.g. the customer cancels). */
    val offeredOnce = mutableSetOf<Backend.Driver>()
    var offerExpiresAt = 0L
    val feeId = "F$id"
    val distanceKm = points.zipWithNext { a, b -> km(a, b) }.sum()
    /** An hourly ride's (RIDE-HOUR) package: the hours the customer booked and the distance they include; it sets the fare. */
    val hourPackage = if (serviceType == "RIDE-HOUR") mapOf("hour" to 2.0, "distance" to 2 * HOUR_KM) else null
    val baseFee = hourPackage?.let { it.getValue("hour") * HOUR_PRICE } ?: ((12000 + distanceKm * 10000).roundToLong() / 1000 * 1000.0)
    var surcharge = 0.0
    /** The surcharges the driver last sent, each its fee type's name ("type", as PaymentSurchargeParamRequest sends it) and value. */
    var surcharges: List<Map<*, *>> = emptyList()
    var discount = 0.0
    var promoCode: String? = null
    val total get() = baseFee + surcharge
    val pay get() = (total - discount).coerceAtLeast(0.0)
    val commission get() = (total * COMMISSION_RATE).roundToLong().toDouble()
    var transaction: MutableMap<String, Any?>? = null
    var paid = false
    /** When the order was booked, in seconds. */
    val bookedAt = System.currentTimeMillis() / 1000
    /** When the order is for, in seconds: now, or later for a scheduled order. */
    var orderTime = bookedAt
    var completeTime: Long? = null
    var cancelTime: Long? = null
    var cancelBy: String? = null
    var version = 0
    /** The order's dispatch types: "ride_connecting" for one offered to a driver still on a trip. */
    var dispatchType = emptyList<String>()
    /** The order's pricing mode: "GPS" (by the route) or "MUHD" (by the vehicle's meter, read by a QR at the trip's end). */
    var pricingMode = "GPS"
    /** What the customer's payment fell short of, set by [Backend.paymentFailed]: need_to_pay, actual_paid. */
    var paymentFailedInfo: Map<String, String>? = null
    /** The price service changed the fee (see [Backend.changeFee]): payments are refused with 4036 until the app re-estimates it. */
    var feeChanged = false
    /** The meter's reading that ended a MUHD trip: the content of its QR as the app sent it. */
    var meterReading: Map<String, Any?>? = null
    /** The add-on groups booked with the service (name, display_name, icon_url), shown in the trip screen's add-on bar. */
    var addonGroups: List<Map<String, Any?>> = emptyList()
    /** When the order was assigned to its driver, in seconds. */
    var assignedAt: Long? = null
    /** The dispatch's estimate of the driver's time to the pick-up, in seconds. */
    var etaSeconds = 600.0
    /** Where the order was booked: null for the customer app, "driver_app" or "admin_portal". */
    var source: String? = null
}

private fun km(a: Map<String, Any?>, b: Map<String, Any?>): Double {
    val (la1, lo1, la2, lo2) = listOf(a["latitude"], a["longitude"], b["latitude"], b["longitude"]).map { Math.toRadians(it as Double) }
    val h = sin((la2 - la1) / 2).let { it * it } + cos(la1) * cos(la2) * sin((lo2 - lo1) / 2).let { it * it }
    return 6371 * 2 * atan2(sqrt(h), sqrt(1 - h))
}

/** The route service's straight leg [a] → [b] in the encoded polyline format (1e5 precision, zigzag, 5-bit chunks). */
private fun polyline(a: Map<String, Any?>, b: Map<String, Any?>): String = buildString {
    val (la1, lo1, la2, lo2) = listOf(a["latitude"], a["longitude"], b["latitude"], b["longitude"]).map { Math.round((it as Double) * 1e5).toInt() }
    // The first point as is, the second as its offset from the first.
    for (v in listOf(la1, lo1, la2 - la1, lo2 - lo1)) {
        var n = if (v < 0) (v shl 1).inv() else v shl 1
        while (n >= 0x20) { append(((0x20 or (n and 0x1f)) + 63).toChar()); n = n shr 5 }
        append((n + 63).toChar())
    }
}

/** A customer books a trip through [points] (latitude, longitude, address); it is offered to the driver with [phone] for 30 s. */
/** A [connecting] order (ride connecting) is also offered to a driver on a trip (IN_TRIP); [serviceType] is e.g. EXPRESS-ONDEMAND for a delivery. */
/** A partner's delivery carries the partner's [partnerTripId]. */
fun Backend.book(phone: String, points: List<Map<String, Any?>>, paymentMethod: String = "cash", serviceId: Int = 1,
    connecting: Boolean = false, serviceType: String = "RIDE-TAXI", partnerTripId: String = ""): Order = synchronized(this) {
    val driver = drivers[phone] ?: throw Fail(404, "404", "No driver $phone")
    val order = Order(
        newId("O"), mapOf("id" to newId("C"), "customer_id" to newId("C"), "name" to "Customer", "phone_number" to "0900000000"),
        points.mapIndexed { i, p ->
            (p + mapOf("id" to "$i", "type" to if (i == 0) "PICK UP" else "DROP OFF", "status" to "CREATED", "is_payment" to (i == points.lastIndex))).toMutableMap()
        },
        serviceId, serviceType, paymentMethod, partnerTripId,
    )
    orders[order.id] = order
    if (connecting) order.dispatchType = listOf("ride_connecting")
    if (connecting && driver.setting["status"] == "IN_TRIP") offer(order, driver)
    else if (driver.setting["status"] == "ONLINE" && driver.setting["stop_accept"] != true) offer(order, driver)
    order
}

private fun Backend.offer(order: Order, driver: Backend.Driver) {
    order.offeredTo = driver
    order.offeredOnce += driver
    order.offerExpiresAt = now() + 30_000
    if (driver.setting["auto_accept"] == true) return assign(order, driver)
    changed(order, "trip_request", driver)
}

private fun Backend.assign(order: Order, driver: Backend.Driver) {
    order.driver = driver
    order.offeredTo = null
    order.status = "ASSIGNED"
    order.assignedAt = now() / 1000
    driver.setting["status"] = "IN_TRIP"
    changed(order, "trip_dispatch", driver)
}

/** Records a change of the order: a push for the driver's app and an event for the order's stream. */
internal fun Backend.changed(order: Order, type: String, driver: Backend.Driver?, vararg data: Pair<String, String>) {
    order.version++
    driver?.pushes?.add(mapOf("type" to type, "order_id" to order.id, *data, "is_sound" to "1", "update_time" to "${now()}"))
    (this as Object).notifyAll()
}

internal fun Backend.orderDetail(order: Order): Map<String, Any?> = mapOf(
    "id" to order.id, "status" to order.status, "path" to order.points.map { point(order, it) }, "distance" to order.distanceKm,
    // The ride's time in seconds, at the speed the route service assumes.
    "estimated_travel_time" to order.distanceKm / SPEED_KMH * 3600,
    "polylines" to order.points.zipWithNext { a, b -> mapOf("polyline" to polyline(a, b), "distance" to km(a, b), "distance_unit" to "km") },
    "payment_method" to order.paymentMethod, "order_time" to order.orderTime, "complete_time" to order.completeTime,
    "cancel_time" to order.cancelTime, "cancel_by" to order.cancelBy, "promotion_code" to order.promoCode,
    "fee" to mapOf(
        "id" to order.feeId, "total_fee" to order.total, "total_pay" to order.pay, "currency_code" to "VND",
        "total_fee_display" to money(order.total), "total_pay_display" to money(order.pay),
        "fee_breakdown" to mapOf("base_fee" to order.baseFee, "surcharge_fee" to order.surcharge, "discount" to order.discount,
            "discount_display" to money(order.discount)),
    ),
    "driver" to order.driver?.let { mapOf("id" to it.id, "name" to it.profile?.get("full_name"), "phone_number" to it.phone) },
    "service" to mapOf("service_id" to "${order.serviceId}", "service_type" to order.serviceType, "display_name" to serviceName(order),
        "addon_groups" to order.addonGroups),
    "vehicle" to mapOf("type" to "car"), "customer" to order.customer, "net_income" to money(order.total - order.commission),
    // The way to the pick-up in km, at the speed the route service assumes.
    "trip_data" to mapOf("expired_at" to "${order.offerExpiresAt / 1000}", "dispatch_type" to order.dispatchType, "status" to order.status,
        "estimate_time_arrival" to order.etaSeconds, "estimate_distance_arrival" to order.etaSeconds / 3600 * SPEED_KMH),
    "is_schedule" to (order.orderTime > order.bookedAt),
    "last_assigned_time" to order.assignedAt,
    "pricing_mode" to order.pricingMode, "payment_failed_info" to order.paymentFailedInfo, "source" to order.source,
    "partner_trip_id" to order.partnerTripId, "ride_hour_package_info" to order.hourPackage,
)

private fun history(order: Order) = mapOf(
    "order_id" to order.id, "service_id" to order.serviceId, "status" to order.status, "fee_id" to order.feeId,
    "order_time" to "${order.orderTime}", "total_fee_display" to money(order.total),
    "path" to order.points.map { mapOf("type" to it["type"], "address" to it["address"], "short_address" to it["short_address"]) },
    "vehicle" to mapOf("type" to "car"),
    "service" to mapOf("service_id" to order.serviceId, "service_type" to order.serviceType, "display_name" to serviceName(order)),
)

/** The name the driver sees for the order's service: the display name of its type among [services]. */
private fun serviceName(order: Order) = services.firstOrNull { it["name"] == order.serviceType }?.get("display_name") ?: order.serviceType

/**
 * A stop as the app reads it: the contact is the order's customer unless the stop names its own, the short address is
 * the address up to its first comma, and the paying stop is where the bill is settled.
 */
private fun point(order: Order, stop: Map<String, Any?>) = stop + mapOf(
    "name" to (stop["name"] ?: order.customer["name"]), "phone_number" to (stop["phone_number"] ?: order.customer["phone_number"]),
    "short_address" to (stop["short_address"] ?: (stop["address"] as? String)?.substringBefore(',')),
    "is_payment_check_point" to stop["is_payment"],
)

private fun payment(order: Order) = mapOf(
    "order_id" to order.id, "total_fee" to "${order.total}", "total_pay" to "${order.pay}", "discount" to "${order.discount}",
    "surcharges_fee" to "${order.surcharge}", "base_fee" to "${order.baseFee}", "addons_fee" to "0",
    "cash_to_collect" to if (order.paymentMethod == "cash") "${order.pay}" else "0",
    "commission" to mapOf("total" to order.commission, "base" to money(order.baseFee * COMMISSION_RATE),
        "surcharge" to order.surcharges.map { commissionRow(it["type"], (it["value"] as? Double) ?: 0.0) }), "net_income" to "${order.total - order.commission}",
    "distance" to "%.1f".format(order.distanceKm), "distance_unit" to "km", "currency_code" to "VND", "payment_method" to order.paymentMethod,
)

/** The surcharge fee types every service offers; the app sends a surcharge back under its `name`. */
private val FEE_TYPES = listOf(
    mapOf("id" to 1, "name" to "TOLL", "data_type" to "number", "name_display" to "Toll", "unit_info" to mapOf("unit" to "VND", "unit_display" to "đ")),
    mapOf("id" to 2, "name" to "PARKING", "data_type" to "number", "name_display" to "Parking", "unit_info" to mapOf("unit" to "VND", "unit_display" to "đ")),
)

/** The speed the route service assumes on every leg, in km/h. */
private const val SPEED_KMH = 30.0

/** An hourly ride's price per hour of its package, and the distance each hour includes. */
private const val HOUR_PRICE = 150000.0
private const val HOUR_KM = 20.0

/** The share of a trip's fees the driver pays the platform. */
private const val COMMISSION_RATE = 0.2

/** A surcharge's commission row: its name, the fee and the commission share taken on it, as the income detail shows them. */
private fun commissionRow(name: Any?, fee: Double) = (fee * COMMISSION_RATE).roundToLong().toDouble().let {
    mapOf("name" to name, "name_display" to FEE_TYPES.firstOrNull { type -> type["name"] == name }?.get("name_display"),
        "value" to it, "value_display" to money(it), "fee" to fee, "fee_display" to money(fee))
}

/** The order as the calling driver (its driver, or one it was offered to) may see it; any other id answers 4016 (order gone), which the app reads as cancelled. */
private fun Backend.Call.mine(id: String?): Order {
    val order = backend.orders[id ?: need("order_id")]
    if (order == null || (order.driver !== driver && driver !in order.offeredOnce)) throw Fail(400, "4016", "Order not found")
    return order
}

private fun Backend.Call.ordersWhere(filter: (Order) -> Boolean): List<Map<String, Any?>> {
    val mine = backend.orders.values.filter { it.driver === driver && filter(it) }.reversed()
    val after = query("last_order_id")?.let { last -> mine.indexOfFirst { it.id == last } + 1 } ?: 0
    return mine.drop(after).take(query("limit")?.toIntOrNull() ?: 20).map(::history)
}

internal fun Backend.orderRoutes() {
    post("order-dispatch/v1/public/trips") {
        val order = mine(str("order_id"))
        val status = need("status")
        var fail: Pair<Int, String>? = null
        when {
            order.offeredTo !== driver -> fail = 4017 to "Order is no longer offered to you"
            now() > order.offerExpiresAt && status == "ACCEPTED" -> { order.offeredTo = null; fail = 4018 to "Offer expired" }
            status == "ACCEPTED" -> assign(order, driver)
            status in listOf("DISPLAYED", "RECEIVED") -> Unit
            status in listOf("REJECTED", "TIMEOUT", "NOT_AVAILABLE") -> {
                order.offeredTo = null
                driver.declined++
                if (status == "TIMEOUT") driver.setting["status"] = "OFFLINE"
                changed(order, "trip_clear", driver)
            }
            else -> throw Fail(400, "400", "Unknown dispatch status $status")
        }
        mapOf(
            "_id" to order.id + "-" + driver.id, "order_id" to order.id, "status" to status, "driver_id" to driver.id,
            "dispatch_mode" to str("dispatch_mode"), "service_id" to order.serviceId, "customer_id" to order.customer["id"],
            "dispatch_expired_at" to order.offerExpiresAt / 1000, "dispatch_started_at" to (order.offerExpiresAt - 30_000) / 1000,
            "dispatch_timeout" to 30, "fail_code" to fail?.first, "fail_message" to fail?.second,
        )
    }
    post("order/v1/public/execute-path", raw = true) {
        val order = mine(str("order_id"))
        if (order.driver !== driver || order.status in listOf("COMPLETED", "CANCELLED")) throw Fail(400, "4016", "Order is ${order.status}")
        val index = order.points.indexOfFirst { it["id"] == str("point_id") }
        val point = order.points.getOrNull(index) ?: throw Fail(400, "400", "Unknown point")
        val status = need("status")
        val steps = listOf("CREATED", "ARRIVING", "NEARED", "ARRIVED", "COMPLETED")
        val done = listOf("COMPLETED", "FAILED")
        if (order.points.take(index).any { it["status"] !in done }) throw Fail(400, "400", "Finish the earlier points first")
        if (point["status"] in done || (status != "FAILED" && steps.indexOf(status) <= steps.indexOf(point["status"]))) throw Fail(400, "400", "Point is already ${point["status"]}")
        val last = index == order.points.lastIndex
        if (last && status == "COMPLETED") {
            if (order.transaction?.get("status") == "PROCESSING") throw Fail(400, "4083", "A payment is still processing")
            if (order.paymentMethod == "cash" && driver.balance + ((driver.profile?.get("max_credit") as? Double) ?: 0.0) < order.commission) {
                throw Fail(400, "4026", "Top up your wallet to cover the commission")
            }
        }
        point["status"] = status
        if (status == "FAILED") { point["fail_code"] = num("fail_code")?.toInt(); point["fail_message"] = str("fail_message") }
        body["proof_of_work"]?.let { point["proof_of_work"] = it } // links of the photos taken at the point
        if (status in done) point["complete_time"] = now() else if (status == "ARRIVED") point["arrive_time"] = now()
        order.status = "IN PROCESS"
        when {
            status == "FAILED" && index == 0 -> {
                order.status = "CANCELLED"; order.cancelTime = now(); order.cancelBy = "DRIVER"
                driver.setting["status"] = "ONLINE"
                changed(order, "trip_cancel", driver)
            }
            last && status in done -> complete(order, driver, "trip_complete")
            else -> changed(order, "trip_update", null)
        }
        orderDetail(order)
    }
    get("order/v2/public/orders/{id}") { orderDetail(mine(params[0])) }
    get("order-statistic/v1/public/driver/ongoing-orders") { ordersWhere { it.status in listOf("ASSIGNED", "IN PROCESS") } }
    for (path in listOf("order/v1/public/list-user-orders", "order-statistic/v1/public/list-user-orders")) get(path) {
        val statuses = request.url.queryParameterValues("order_statuses").filterNotNull()
        ordersWhere { statuses.isEmpty() || it.status in statuses }
    }
    get("order-statistic/v1/public/driver/list-driver-cancelled-orders") { ordersWhere { it.status == "CANCELLED" && it.cancelBy == "DRIVER" } }
    get("order/v1/public/list-cancel-codes") {
        val by = query("cancel_by") ?: "DRIVER"
        listOf(
            mapOf("id" to 1, "code" to 101, "description" to "Customer did not show up", "point_types" to listOf("PICK UP"), "pow_media_method" to "PHOTO"),
            mapOf("id" to 2, "code" to 102, "description" to "Customer asked to cancel", "point_types" to listOf("PICK UP"), "pow_media_method" to "ANY_TYPE"),
        ).filter { by == "DRIVER" }
    }
    post("order/v1/public/accept-now-order") {
        val order = backend.orders[need("code")]?.takeIf { it.status == "FINDING" } ?: throw Fail(400, "4016", "No open order with this code")
        if (driver.setting["status"] != "ONLINE") throw Fail(400, "400", "Go online to accept orders")
        assign(order, driver)
        mapOf("order_id" to order.id)
    }
    post("order/v2/public/create-order") {
        val to = (body["points"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()?.takeIf { it.isNotEmpty() } ?: throw Fail(400, "400", "points are required")
        val from = mapOf("latitude" to to[0]["latitude"], "longitude" to to[0]["longitude"], "address" to "Hail")
        val order = backend.book(driver.phone, listOf(from) + to, "cash", num("service_id")?.toInt() ?: 1)
        assign(order, driver)
        mapOf("id" to order.id)
    }
    post("svc-management/v1/public/list-available-services") {
        services.map { mapOf("service" to mapOf("id" to it["id"], "display_name" to it["display_name"], "service_type" to it["name"], "enable" to true)) }
    }
    get("price/v1/public/surcharge/order/fee-type/{serviceId}") {
        FEE_TYPES
    }
    put("price/v1/public/estimate/order/surcharge/{fee}") {
        val order = backend.orders.values.firstOrNull { it.feeId == params[0] && it.driver === driver } ?: throw Fail(400, "4016", "Unknown fee")
        if (order.transaction?.get("status") == "PROCESSING") throw Fail(400, "4001001", "A payment is processing for this bill")
        order.surcharges = (body["surcharge"] as? List<*>)?.map { it as Map<*, *> }.orEmpty()
        order.surcharge = order.surcharges.sumOf { (it["value"] as? Double) ?: 0.0 }
        payment(order)
    }
    get("price/v1/public/driver/order/billing") {
        val order = mine(query("order_id"))
        if (query("fee_id") != order.feeId) throw Fail(400, "400", "Unknown fee")
        payment(order)
    }
    post("price/v1/public/estimate/hail-a-cab/on-trip") {
        val order = mine(str("order_id"))
        // The ride so far: from the pick-up (its complete_time, in ms) to now.
        val minutes = (now() - (order.points.first()["complete_time"] as? Long ?: now())) / 60_000
        mapOf("order_id" to order.id, "service_id" to order.serviceId, "distance" to order.distanceKm, "distance_unit" to "km", "total_pay_display" to money(order.pay),
            "distance_display" to "%.1f km".format(order.distanceKm), "duration_display" to "$minutes min")
    }
    post("price/v1/public/estimate/hail-a-cab/end-trip") {
        // The customer the driver confirmed at the trip's end (a street hail's is only known then).
        rideEnd(mine(str("order_id")).apply { feeChanged = false; str("customer_name")?.let { customer = customer + ("name" to it) } })
    }
    put("price/v1/public/estimate/order/voucher/{fee}") {
        val order = mine(str("order_id"))
        val voucher = str("promo_code")?.let { backend.vouchers[it] }
        order.promoCode = voucher?.let { str("promo_code") }
        order.discount = voucher ?: 0.0
        rideEnd(order) + mapOf("promo_info" to mapOf("promo_code" to str("promo_code"), "is_success" to (voucher != null), "error_message" to if (voucher == null) "Voucher not valid" else null))
    }
    post("price/v1/public/estimate/mhud/end-trip") {
        val order = mine(str("order_id"))
        order.meterReading = body
        mapOf("fee_id" to order.feeId, "vin_number" to str("vin_number"))
    }
    post("price/v1/public/estimate/hour-order") {
        val hours = num("hour") ?: throw Fail(400, "400", "hour is required")
        val fee = hours * HOUR_PRICE
        mapOf("payment_method" to str("payment_method"), "hour" to hours, "start_time" to num("start_time"),
            "service_estimates" to services.map { mapOf("service" to mapOf("id" to it["id"], "display_name" to it["display_name"]),
                "estimate_infos" to listOf(mapOf("fee_id" to "H${it["id"]}-$hours", "total_fee" to fee, "total_pay" to fee, "total_fee_display" to money(fee), "total_pay_display" to money(fee)))) })
    }
    get("payment/v1/public/api/user-payment-method/for-pos") { backend.posPaymentMethods() }
    post("order/v1/public/create-pos-transaction") {
        val order = mine(str("order_id"))
        if (order.paid) throw Fail(400, "4086", "Order is already paid")
        if (order.feeChanged) throw Fail(400, "4036", "The fee has changed")
        if (order.transaction?.let { it["status"] == "PROCESSING" && (it["expires_at"] as? Long ?: Long.MAX_VALUE) > now() } == true) throw Fail(400, "4083", "A payment is still processing")
        val method = need("payment_method")
        // Cash needs no payment at the terminal: the order is simply paid in cash from now on.
        if (method == "cash") { order.paymentMethod = method; backend.changed(order, "trip_update", null) }
        order.transaction = mutableMapOf("transaction_id" to backend.newId("T"), "status" to if (method == "cash") "SUCCESS" else "PROCESSING", "method" to method,
            "expires_at" to now() + backend.posTransactionMillis)
        mapOf("order_id" to order.id, "transaction_id" to order.transaction!!["transaction_id"], "total_pay" to order.pay, "total_fee" to order.total,
            "base_fee" to order.baseFee, "discount" to order.discount, "surcharge_fee" to order.surcharge, "currency" to "VND", "payment_method_code" to method,
            "expired_at" to "${order.transaction!!["expires_at"] as Long / 1000}", "driver" to mapOf("name" to driver.profile?.get("full_name"), "phone_number" to driver.phone),
            "payment_client" to mapOf("view_type" to if (method == "qr") "qr" else "html", "html" to "${url}pay/${order.id}"))
    }
    post("order/v1/public/cancel-processing-pos-transaction") {
        val order = mine(str("order_id"))
        val tx = order.transaction?.takeIf { it["status"] == "PROCESSING" } ?: throw Fail(400, "400", "No payment is processing")
        tx["status"] = "CANCELLED"
        "CANCELLED"
    }
    post("maps/v1/public/route/calculate") {
        // A point is {latitude, longitude} or, as WayRequest sends it, a [longitude, latitude] list.
        fun point(p: Any?) = (p as? List<*>)?.let { mapOf("longitude" to it[0], "latitude" to it[1]) } ?: p as? Map<*, *>
        val from = point(body["departure"]) ?: throw Fail(400, "400", "departure is required")
        val to = point(body["destination"]) ?: throw Fail(400, "400", "destination is required")
        fun ll(m: Map<*, *>) = mapOf("latitude" to (m["latitude"] ?: m["lat"]), "longitude" to (m["longitude"] ?: m["lng"]))
        val d = km(ll(from), ll(to))
        listOf(mapOf("start" to listOf(from["longitude"], from["latitude"]), "end" to listOf(to["longitude"], to["latitude"]), "distance" to d, "distance_unit" to "km", "duration_seconds" to (d / SPEED_KMH * 3600)))
    }
}

private fun Backend.Call.rideEnd(order: Order) = mapOf(
    "order_id" to order.id, "service_id" to order.serviceId, "fee_id" to order.feeId, "customer_id" to order.customer["id"],
    "customer_name" to order.customer["name"], "customer_phone_number" to order.customer["phone_number"],
    "distance" to order.distanceKm, "distance_display" to "%.1f km".format(order.distanceKm),
    "total_fee_display" to money(order.total), "total_pay_display" to money(order.pay), "discount_display" to money(order.discount),
)

/** [order] completes: it is settled, [driver] is online again and gets the push of [type]. */
internal fun Backend.complete(order: Order, driver: Backend.Driver, type: String) {
    order.status = "COMPLETED"; order.completeTime = now()
    settle(order, driver)
    driver.setting["status"] = "ONLINE"
    changed(order, type, driver)
}

/** Completion: cash stays with the driver and the commission is taken from the wallet; other methods pay the income in. */
private fun Backend.settle(order: Order, driver: Backend.Driver) {
    order.paid = true
    order.transaction?.set("status", "SUCCESS")
    val amount = if (order.paymentMethod == "cash") -order.commission else order.total - order.commission
    record(driver, amount, "TRIP", order.id)
}

/** The order's event stream: one event per change, held open so that the app's listener does not reconnect at once. */
internal fun Backend.orderStream(request: mockwebserver3.RecordedRequest, orderId: String): MockResponse {
    val driver = synchronized(this) { tokens[request.headers["Authorization"]?.removePrefix("Bearer ")] }
    val order = synchronized(this) { orders[orderId] }
    if (driver == null || order == null || (order.driver !== driver && order.offeredTo !== driver)) {
        return MockResponse.Builder().code(401).body("""{"code":"401","message":"Unauthorized"}""").build()
    }
    return MockResponse.Builder().addHeader("Content-Type", "text/event-stream").body(object : MockResponseBody {
        override val contentLength = -1L
        override fun writeTo(sink: BufferedSink) {
            var seen = -1
            val until = now() + streamMillis
            synchronized(this@orderStream) {
                while (now() < until) {
                    if (order.version != seen) {
                        seen = order.version
                        sink.writeUtf8("event: order\ndata: ${toJson(mapOf("order_id" to order.id, "status" to order.status, "update_time" to "${now()}"))}\n\n").flush()
                    }
                    (this@orderStream as Object).wait(200)
                }
            }
        }
    }).build()
}
