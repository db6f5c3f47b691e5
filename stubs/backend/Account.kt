/*
 * Registers the account, document, setting, face-verification and fraud-answer routes on Backend;
 * each handler reads or changes the calling driver's profile, document, setting, face or frauds
 * maps and raises Fail with an HTTP status and a code on bad input. profileOf builds the account
 * answer around the stored profile, and routes that call it fail with 400001 for a driver with no
 * profile. Rates in the answer are worked out from the orders this driver took.
 */
package net.zallerel.driver.backend

import net.zallerel.driver.backend.Backend.Fail

/**
 * Stand-in for the account and account-setting services (supplier profile, documents, settings,
 * face verification) and the broadcasting fraud answers.
 */
internal fun Backend.accountRoutes() {
    get("account/v1/public/supplier/profile") { profileOf(driver) }
    post("account/v1/public/supplier/profile") {
        // A profile is created once; a second POST answers 400. An absent or empty email skips the
        // uniqueness check, which looks at every driver's profile.
        if (driver.profile != null) throw Fail(400, "400", "Profile already exists")
        if (str("email").let { e -> !e.isNullOrEmpty() && drivers.values.any { it.profile?.get("email") == e } }) throw Fail(400, "400", "Email is already in use")
        // A new profile starts ACTIVE with account_status SUBMITTED, zero max_credit and an empty
        // CAR vehicle; country_code falls back to the backend's country when not sent.
        driver.profile = mutableMapOf(
            "user_id" to driver.id, "sap_profile_id" to driver.id, "full_name" to need("full_name"), "name" to need("full_name"),
            "phone_number" to driver.phone, "phone_number_code" to str("phone_number_code"), "email" to str("email"),
            "region_code" to str("region_code"), "locale" to str("locale"), "city_code" to str("city_code"),
            "country_code" to (str("country_code") ?: country), "language_code" to str("language_code"),
            "status" to "ACTIVE", "account_status" to "SUBMITTED", "activate_time" to now().toString(),
            "max_credit" to 0.0, "vehicle" to mapOf("id" to 1, "type" to "CAR", "plate_number" to "", "brand" to "", "model" to ""),
        )
        (body["document"] as? Map<*, *>)?.forEach { (k, v) -> driver.document[k.toString()] = v }
        // Entries of the body's "document" map are copied by string key before the merged account
        // is answered.
        profileOf(driver)
    }
    delete("account/v1/public/supplier/profile") {
        // profileOf runs first, so a driver without a profile gets 400001 and nothing is removed;
        // the account is built before removal so the answer still shows it.
        val account = profileOf(driver)
        drivers.remove(driver.phone)
        // Every access and refresh token pointing at this driver object is dropped, so old tokens
        // no longer resolve.
        tokens.values.removeAll { it === driver }
        refreshTokens.values.removeAll { it === driver }
        account
    }
    get("account/v1/public/supplier/document") { documentOf(driver) }
    put("account/v1/public/supplier/document") {
        // Null values are skipped, so this PUT cannot clear a document field; the answer is the
        // setting map, not the document.
        body.forEach { (k, v) -> if (v != null) driver.document[k] = v }
        driver.setting
    }
    get("account-setting/v1/public/supplier/setting") { profileOf(driver); driver.setting }
    put("account-setting/v1/public/supplier/setting/update-driver") {
        val status = need("status")
        if (status !in listOf("ONLINE", "OFFLINE")) throw Fail(400, "400", "Unknown status $status")
        // Status and trip checks come before the profile check, so an unregistered driver sending
        // a bad status gets 400, not 400001.
        if (driver.setting["status"] == "IN_TRIP") throw Fail(400, "IN_TRIP", "Finish the trip first")
        profileOf(driver)
        driver.setting["status"] = status
        mapOf("code" to "200", "message" to status)
    }
    put("account-setting/v1/public/supplier/setting/auto-accept") {
        // Anything but a literal false, an absent field included, switches it on.
        driver.setting["auto_accept"] = body["auto_accept"] != false
        mapOf("code" to "200", "message" to "auto_accept")
    }
    put("account-setting/v1/public/supplier/setting/stop-accept") {
        driver.setting["stop_accept"] = body["stop_accept"] != false
        mapOf("code" to "200", "message" to "stop_accept")
    }
    put("account-setting/v1/public/supplier/setting/favorite-destination") {
        val param = body["favorite_destination"] as? Map<*, *> ?: throw Fail(400, "400", "favorite_destination is required")
        @Suppress("UNCHECKED_CAST") val fav = driver.setting["favorite_destination"] as MutableMap<String, Any?>
        val enable = param["enable"] == true
        // Only enabling counts against the daily limit: with used 2 and max_use 2 enabling fails,
        // while disabling always passes and leaves used as it is.
        if (enable && (fav["used"] as Int) >= (fav["max_use"] as Int)) throw Fail(400, "400", "Favourite destination used up for today")
        if (enable) fav["used"] = (fav["used"] as Int) + 1
        // address, lat and lng are stored as sent, null when absent.
        fav += mapOf("enable" to enable, "address" to param["address"], "lat" to param["lat"], "lng" to param["lng"])
        driver.setting
    }
    put("account-setting/v1/public/supplier/setting/cash-delivery") {
        val param = body["cash_delivery"] as? Map<*, *> ?: throw Fail(400, "400", "cash_delivery is required")
        // The value must arrive as a Double; the stored map also carries its money display and the
        // update time.
        val value = param["value"] as? Double ?: throw Fail(400, "400", "value is required")
        driver.setting["cash_delivery"] = mapOf("value" to value, "display_value" to money(value), "updated_at" to now(), "daily_update" to param["daily_update"])
        driver.setting
    }
    put("account-setting/v1/public/supplier/setting/enable-service") {
        // The app sends the names of the services switched on (UpdateServiceRequest).
        val enable = (body["enable"] as? List<*>)?.map { it.toString() } ?: throw Fail(400, "400", "enable is required")
        // Only catalog services whose name is listed are kept, so unknown names are dropped;
        // "available" always holds the whole catalog.
        driver.setting["services"] = mapOf("enable" to services.filter { it["name"] in enable }, "available" to services)
        driver.setting
    }
    put("account-setting/v1/public/supplier/setting/addons") {
        // Ids must arrive as Double and are cut to Int to match catalog ids, so 1.0 selects
        // CHILD_SEAT; another element type throws on the cast.
        val enable = (body["enable"] as? List<*>)?.map { (it as Double).toInt() } ?: throw Fail(400, "400", "enable is required")
        driver.setting["addons"] = mapOf("enable" to addons.filter { it["id"] in enable }, "available" to addons)
        driver.setting
    }
    get("account/v1/public/supplier/face-verification") { faceOf(driver) }
    post("account/v1/public/supplier/face-verification/enrollment") {
        // The face map is merged, so enrolling again overwrites status, rate and time.
        val rate = num("enrollment_matching_rate") ?: throw Fail(400, "400", "enrollment_matching_rate is required")
        driver.face += mapOf("enrollment_status" to need("enrollment_status"), "enrollment_matching_rate" to rate, "enrollment_time" to now())
        faceOf(driver)
    }
    post("account/v1/public/supplier/face-verification/checkin") {
        // Enrolment must come first; the counter starts at 0, so the fourth try is refused and
        // that refused try is not stored.
        if (driver.face["enrollment_status"] == null) throw Fail(400, "400", "Enroll your face first")
        val attempt = (driver.face["checkin_attempt"] as? Int ?: 0) + 1
        if (attempt > 3) throw Fail(400, "400", "No check-in attempts left")
        driver.face += mapOf("checkin_status" to need("checkin_status"), "checkin_matching_rate" to num("checkin_matching_rate"), "checkin_time" to now(), "checkin_attempt" to attempt)
        faceOf(driver)
    }
    // The answer is stored under the first path parameter as "ordered:<order_id>" or
    // "reason:<reason>".
    post("broadcasting/v1/public/fraud/{id}/ordered") { fraud(params[0], "ordered:" + need("order_id")) }
    post("broadcasting/v1/public/fraud/{id}/reason") { fraud(params[0], "reason:" + need("reason")) }
}

/**
 * One catalog shared by every driver; the enable-service and addons routes choose from it.
 */
val services = listOf(
    mapOf("id" to 1, "name" to "RIDE-TAXI", "display_name" to "Taxi", "can_disable" to false),
    mapOf("id" to 2, "name" to "EXPRESS-ONDEMAND", "display_name" to "Express", "can_disable" to true),
)
/**
 * The add-on catalog the addons route picks from by id.
 */
val addons = listOf(mapOf("id" to 1, "name" to "CHILD_SEAT", "display_name" to "Child seat", "can_disable" to true))

/** The supplier profile (Account); a phone without one answers 400001, which sends the app to sign-up. */
internal fun Backend.profileOf(driver: Backend.Driver): Map<String, Any?> {
    val profile = driver.profile ?: throw Fail(400, "400001", "Account not registered")
    // Later maps win on equal keys: profile values override statistics and avatar_url, and balance
    // fields override any stored in the profile.
    return mapOf("statistics" to statisticsOf(driver), "avatar_url" to driver.document["avatar_photo_url"]) + profile +
        mapOf("balance" to driver.balance, "balance_display" to money(driver.balance))
}

/** The driver's rates over the trips taken (a driver with none has every rate at its best) and rating, 5 until rated. */
private fun Backend.statisticsOf(driver: Backend.Driver): Map<String, Any?> {
    // Orders are matched to this driver by identity.
    val trips = orders.values.filter { it.driver === driver }
    // none is used when the denominator is zero. Example: 3 trips and 1 decline give acceptance
    // 3/4 = 0.75; 2 of them completed give fulfillment about 0.667.
    fun rate(count: Int, of: Int, none: Double) = mapOf("value" to if (of == 0) none else count.toDouble() / of)
    return mapOf(
        "acceptance_rate" to rate(trips.size, trips.size + driver.declined, 1.0),
        "fulfillment_rate" to rate(trips.count { it.status == "COMPLETED" }, trips.size, 1.0),
        "cancellation_rate" to rate(trips.count { it.cancelBy == "DRIVER" }, trips.size, 0.0),
        "rating" to mapOf("value" to 5.0),
    )
}

/**
 * Each photo part reports NEED_CHECK once its URL is stored, and null status otherwise.
 */
private fun documentOf(driver: Backend.Driver): Map<String, Any?> {
    val d = driver.document
    fun part(url: String) = mapOf("photo_url" to d[url], "status" to if (d[url] == null) null else "NEED_CHECK")
    return mapOf(
        "tax_number" to d["tax_number"], "avatar" to part("avatar_photo_url"),
        "driving_license" to part("driving_license_photo_url"), "criminal_record" to part("criminal_record_photo_url"),
        "id_card" to mapOf(
            "number" to d["id_card_number"], "front_photo_url" to d["id_card_front_photo_url"], "back_photo_url" to d["id_card_back_photo_url"],
            "front_photo_status" to d["id_card_front_photo_url"]?.let { "NEED_CHECK" }, "back_photo_status" to d["id_card_back_photo_url"]?.let { "NEED_CHECK" },
        ),
    )
}

/**
 * user_id and max_attempt 3 override any stored keys of the same name; 3 matches the check-in
 * limit.
 */
private fun faceOf(driver: Backend.Driver) = driver.face + mapOf("user_id" to driver.id, "max_attempt" to 3)

private fun Backend.Call.fraud(id: String, answer: String): Map<String, Any?> {
    // A later answer for the same id replaces the earlier one; the answer is the driver's setting.
    driver.frauds[id] = answer
    return driver.setting
}

/**
 * Rounds to whole units with the default locale's grouping; with comma grouping 1234567.8 gives
 * "1,234,568 đ".
 */
fun money(value: Double) = "%,.0f đ".format(value)
