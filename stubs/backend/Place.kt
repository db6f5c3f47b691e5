package net.zallerel.driver.backend

import net.zallerel.driver.backend.Backend.Fail

/**
 * Stand-in for the maps, location-handler, media, notification, rating, sensor (EV charging) and
 * surge (heat map) services.
 */
internal fun Backend.placeRoutes() {
    fun near(lat: Double, lng: Double) = places.sortedBy { dist(it, lat, lng) }
    fun Backend.Call.lat() = query("lat")?.toDoubleOrNull() ?: throw Fail(400, "400", "lat is required")
    fun Backend.Call.lng() = query("lng")?.toDoubleOrNull() ?: throw Fail(400, "400", "lng is required")
    get("maps/v1/public/place/autocomplete") {
        val text = query("text").orEmpty()
        // A place type (the parking map's tab) limits the search to that type's places within the radius.
        (placesOfType(query("type"), lat(), lng(), query("radius")?.toDoubleOrNull()) ?: near(lat(), lng())).filter { it["name"].toString().contains(text, true) || it["address"].toString().contains(text, true) }
            .take(query("max")?.toIntOrNull() ?: 10).map(::place)
    }
    get("maps/v1/public/place/search-by-location") {
        (placesOfType(query("place_type_code"), lat(), lng(), query("distance")?.toDoubleOrNull()) ?: near(lat(), lng())).drop(query("offset")?.toIntOrNull() ?: 0).take(query("limit")?.toIntOrNull() ?: 10).map(::place)
    }
    get("maps/v1/public/place/geocode") { near(lat(), lng()).take(1).map(::placeDetail) }
    get("maps/v1/public/place/detail/{id}") { placeById(params[0]) }
    get("maps/v1/public/place/{id}") { placeDetail(placeById(params[0])) }
    post("location-handler/v1/public/driver/find") {
        drivers.values.filter { it.setting["status"] == "ONLINE" && it !== driver }.map { mapOf("driver_id" to it.id) }
    }
    post("media/v1/public/upload/direct/photo") {
        if (mediaRefuses) throw Fail(503, "503", "Media service unavailable")
        val key = listOfNotNull(str("folders"), need("filename")).joinToString("_")
        mapOf("url" to "${url}media/upload/${java.net.URLEncoder.encode(key, "UTF-8")}", "key" to key, "link" to "${url}media/$key")
    }
    // The key holds the folder's slashes: the upload URL carries it as one encoded path segment.
    put("media/upload/{key}", raw = true) { media[java.net.URLDecoder.decode(params[0], "UTF-8")] = request.body?.toByteArray() ?: ByteArray(0); "" }
    post("notification/v1/public/device-token") {
        driver.deviceToken = need("token")
        mapOf("key" to driver.deviceToken)
    }
    post("rating/v1/public/rating") {
        val order = orders[need("order_id")]?.takeIf { it.driver === driver && it.status == "COMPLETED" } ?: throw Fail(400, "4016", "Order not found")
        val rating = num("rating")?.takeIf { it in 1.0..5.0 } ?: throw Fail(400, "400", "rating must be 1 to 5")
        ratings[order.id] = rating
        mapOf("order_id" to order.id, "rating" to rating)
    }
    get("sensor/v1/public/ev/charging-post/me") {
        val status = query("status")
        driver.charges.filter { status == null || it["status"] == status }
            .drop(query("offset")?.toIntOrNull() ?: 0).take(query("limit")?.toIntOrNull() ?: 20)
    }
    post("sensor/v1/public/ev/charging-post/connect") {
        val post = need("qr_code")
        // An online driver is asked to go offline first (the app's code "9" popup).
        if (driver.setting["status"] == "ONLINE") throw Fail(400, "9", "charging_offlinepopup_content")
        if (driver.charges.any { it["status"] != "COMPLETED" }) throw Fail(400, "400", "A charge is already running")
        // The charge is paid from the wallet: with nothing in it, the app's code "3" (top up).
        if (driver.balance <= 0) throw Fail(400, "3", "charging_notenoughbalance_text")
        // Connected: READY until the car draws power (chargeStarts).
        driver.charges += mutableMapOf("id" to newId("EV"), "status" to "READY", "session_id" to post, "start_date" to now())
        mapOf("code" to "200", "message" to post)
    }
    get("price/v1/public/surge/heatmap") {
        // The cell the driver stands in.
        mapOf("updated_at" to (now() / 1000).toInt(), "hex_value" to listOf(heatAt(lat(), lng())))
    }
}

/** The cell (H3, resolution 8) that [lat], [lng] lies in, with the orders waiting and their ratio to the drivers online. */
private fun Backend.heatAt(lat: Double, lng: Double): Map<String, Any?> {
    val cell = com.uber.h3core.H3Core.newInstance().geoToH3Address(lat, lng, 8)
    val waiting = orders.values.count { it.status == "FINDING" }
    val online = drivers.values.count { it.setting["status"] == "ONLINE" }.coerceAtLeast(1)
    return mapOf("hex_id" to cell, "display_value" to "$waiting", "demand_on_supply" to waiting.toDouble() / online)
}

/** The surge service tells [driver] of high demand at [lat], [lng]: that cell's heat as a heatmap_high_demand push. */
fun Backend.highDemand(driver: Backend.Driver, lat: Double, lng: Double) = synchronized(this) {
    val heat = heatAt(lat, lng).mapValues { "${it.value}" }
    driver.pushes.add(heat + mapOf("type" to "heatmap_high_demand", "title" to "High demand", "body" to "${heat["display_value"]} orders are waiting here"))
}

/** Places the maps service knows: name, address and position. */
val places = listOf(
    mapOf("place_id" to "P1", "name" to "Ben Thanh Market", "address" to "Le Loi, District 1, Ho Chi Minh City", "latitude" to 10.7725, "longitude" to 106.6980),
    mapOf("place_id" to "P2", "name" to "Tan Son Nhat Airport", "address" to "Truong Son, Tan Binh, Ho Chi Minh City", "latitude" to 10.8185, "longitude" to 106.6588),
    mapOf("place_id" to "P3", "name" to "Saigon Railway Station", "address" to "Nguyen Thong, District 3, Ho Chi Minh City", "latitude" to 10.7823, "longitude" to 106.6773),
)


private fun dist(p: Map<String, Any?>, lat: Double, lng: Double) = Math.hypot(p["latitude"] as Double - lat, p["longitude"] as Double - lng)
private fun placeById(id: String) = (places + typedPlaces).firstOrNull { it["place_id"] == id } ?: throw Fail(400, "400", "Unknown place")
private fun place(p: Map<String, Any?>) = mapOf("name" to p["name"], "label" to p["address"], "place_id" to p["place_id"], "latitude" to p["latitude"], "longitude" to p["longitude"],
    "place_attributes" to p["place_attributes"])
private fun placeDetail(p: Map<String, Any?>) = mapOf("label" to p["address"], "place_id" to p["place_id"], "latitude" to p["latitude"], "longitude" to p["longitude"], "street" to p["name"], "country" to "VN")

/** The post the driver is connected to starts charging and says so by the charge-start push. */
fun Backend.chargeStarts(driver: Backend.Driver) = synchronized(this) {
    val charge = driver.charges.last()
    charge["status"] = "CHARGING"
    chargePush(driver, charge, "trip_charge_start")
}

/** What a kWh costs at the charging posts, in VND. */
const val KWH_PRICE = 3_500.0

/** The post stops after [kwh] kWh: the session completes at [KWH_PRICE] a kWh, paid from the wallet, and the driver gets the charge-end push. */
fun Backend.chargeEnds(driver: Backend.Driver, kwh: Double) = synchronized(this) {
    val charge = driver.charges.last()
    record(driver, -kwh * KWH_PRICE, "EV_CHARGING", "${charge["id"]}")
    charge += mapOf("status" to "COMPLETED", "end_date" to now(), "kwh" to "$kwh",
        "extra_data" to mapOf("total_energy" to kwh, "total_fee" to kwh * KWH_PRICE, "currency" to "VND"))
    chargePush(driver, charge, "trip_charge_end")
}

/** The charging service's push of [type] about [driver]'s session [charge]. */
private fun chargePush(driver: Backend.Driver, charge: Map<String, Any?>, type: String) =
    driver.pushes.add(mapOf("type" to type, "user_id" to driver.id, "transaction_id" to "${charge["id"]}", "is_sound" to "1"))
