package net.zallerel.driver.backend

import mockwebserver3.MockResponse
import mockwebserver3.SocketEffect
import net.zallerel.driver.backend.Backend.Fail
import kotlin.random.Random

/**
 * Stand-in for the auth, geofence, notification-template, translation and remote-config services
 * and for the country lookup (CountryApi), which this server answers at its root, as it answers the chat's internet
 * probe there (the setting outside.url points both at this server).
 */
internal fun Backend.authRoutes() {
    // Country lookup: the URLs the app stores (BASE_URL, CHAT_URL, BASE_UDP) all point here.
    get("", raw = true) {
        // The probe asks for no JSON: no content while [Backend.internet] holds, else its connection closes unanswered.
        if (request.headers["Accept"] != "application/json") return@get MockResponse.Builder()
            .apply { if (internet) code(204) else onResponseStart(SocketEffect.CloseSocket()) }.build()
        mapOf(
            "base_url" to url, "chat_url" to url.replaceFirst("http", "ws") + "chat",
            "driver_location" to "127.0.0.1", "driver_location_port" to "6969",
            "media_static_url" to url + "media/", "driver_webapp_url" to url + "web/",
            "cloudfront-viewer-country" to mapOf("value" to country),
        )
    }
    post("auth/v1/public/otp/send") {
        val phone = need("phone")
        // The code goes out by SMS: the stand-in keeps it for the phone (3 tries) and does not echo it.
        // Four digits: the OTP screen verifies once its pin holds four.
        val code = (1000 + Random.nextInt(9000)).toString()
        otps[phone] = code to 3
        mapOf("otp" to null, "remaining" to 3)
    }
    for (path in listOf("auth/v1/public/otp/confirm", "auth/v1/public/user/otp/confirm")) post(path) {
        val phone = need("phone")
        val (code, tries) = otps[phone] ?: throw Fail(400, "OTP_EXPIRED", "OTP expired, request a new one")
        if (code != need("otp")) {
            if (tries <= 1) otps.remove(phone) else otps[phone] = code to tries - 1
            throw Fail(400, "OTP_INVALID", "Invalid OTP")
        }
        otps.remove(phone)
        // The customer app's code (aud user_app, asked by the driver for a customer at the bill) names the customer.
        if (query("aud") == "user_app") return@post mapOf("id" to "C$phone", "phone" to phone, "full_name" to "Customer $phone", "aud" to "user_app")
        val driver = drivers.getOrPut(phone) { Backend.Driver(newId("D"), phone) }
        signIn(driver)
    }
    post("auth/v1/public/token/refresh") {
        val driver = refreshTokens.remove(need("refreshToken")) ?: throw Fail(401, "401", "Refresh token revoked")
        tokens.values.removeAll { it === driver }
        signIn(driver)
    }
    post("auth/v1/public/logout") {
        val ended = tokens.remove(bearer) ?: throw Fail(401, "401", "Unauthorized")
        refreshTokens.values.removeAll { it === ended }
        "OK"
    }
    get("translation/v1/public/list-translations/operation") {
        val map = translations[query("language_code")] ?: throw Fail(400, "400", "Unknown language")
        val offset = query("offset")?.toIntOrNull() ?: 0
        map.entries.sortedBy { it.key }.drop(offset).take(query("limit")?.toIntOrNull() ?: 100).associate { it.key to it.value }
    }
    get("geofence/v1/public/country") {
        listOf(
            mapOf("id" to 1, "country_code" to "VN", "phone_code" to "+84", "country_name" to "Viet Nam", "default_language" to "vi", "hotline" to "19001000",
                "terms_conditions" to url + "terms/vn",
                "permission_guideline_url" to url + "guide/permission/vn", "onboarding_guideline_url" to url + "guide/onboarding/vn"),
            mapOf("id" to 2, "country_code" to "LA", "phone_code" to "+856", "country_name" to "Laos", "default_language" to "en", "hotline" to "1555",
                "terms_conditions" to url + "terms/la",
                "permission_guideline_url" to url + "guide/permission/la", "onboarding_guideline_url" to url + "guide/onboarding/la"),
        )
    }
    get("notification-template/v1/public/sms/provider-detail") {
        if (query("country_code").isNullOrBlank()) throw Fail(400, "400", "country_code is required")
        // Zalo's notification service reaches Vietnamese numbers only; SMS reaches every country.
        listOfNotNull(mapOf("provider" to "sms", "name" to "SMS"),
            mapOf("provider" to "ZNS_ZALO", "name" to "Zalo").takeIf { query("country_code") == "VN" })
    }
    get("account/v1/public/remote_config") { remoteConfig(null) }
    get("account/v1/public/supplier/remote_config") { remoteConfig(driver) }
}

/** Issues a fresh access and refresh token for the driver; the profile status tells a new phone from a driver. */
private fun Backend.signIn(driver: Backend.Driver): Map<String, Any?> {
    val access = token()
    val refresh = token()
    tokens[access] = driver
    refreshTokens[refresh] = driver
    return mapOf(
        "id" to driver.id, "phone" to driver.phone, "full_name" to driver.profile?.get("full_name"),
        "aud" to "driver_app", "access_token" to access, "refresh_token" to refresh,
        "status" to (driver.profile?.get("status") ?: "REGISTERED"),
    )
}

/** Remote config list (Config): the translation version follows the translations this server holds. */
private fun Backend.remoteConfig(driver: Backend.Driver?): List<Map<String, Any?>> = listOfNotNull(
    mapOf(
        "id" to 1, "key" to "driver_translation_version_controller", "os" to listOf("android"),
        "value" to mapOf("data" to translations.keys.map { mapOf("language" to it, "version" to "$translationVersion") }),
    ),
    airportSetting(),
    webElements(),
    faceIdConfig(driver),
    updateAvatarConfig(driver),
    forceUpdateConfig(),
    safetyFeatureConfig(),
    signupConfig(),
    businessCardConfig(driver),
    fraudReasons(),
    reportProblemConfig(),
    electronicContractConfig(),
    driver?.let { mapOf("id" to 2, "key" to "dispatch_timeout_config", "user_ids" to listOf(it.id), "value" to mapOf("beltaDexTimeout" to 300)) },
    mapOf("id" to 3, "key" to "home_shortcuts", "os" to listOf("android"), "value" to mapOf("data" to homeShortcuts)),
    // The left menu's rows under its account header: each opens its url.
    mapOf(
        "id" to 4, "key" to "profile_menu", "os" to listOf("android"),
        "value" to mapOf("items" to listOf(
            mapOf("url_key" to "wallet", "url" to "sampleapp://wallet", "title" to "home_wallet_btn", "iconUrl" to ""),
            mapOf("url_key" to "history", "url" to "exampleapp://orderHistory", "title" to "home_history_btn", "iconUrl" to ""),
            // A web page of this server, its address filled with the driver's account.
            mapOf("url_key" to "referral", "url" to url + "web/referral?user_id={user_id}&phone={phone_number}",
                "title" to "leftmenu_referral_btn", "iconUrl" to "", "require_token" to true),
        )),
    ),
    // The e-receipt's link, a page of this server per order.
    mapOf("id" to 19, "key" to "electronic_receipt_config", "os" to listOf("android"),
        "value" to mapOf("url" to url + "receipt/{order_id}", "enable" to true)),
    // The apps the installed-apps report looks for on the phone.
    mapOf("id" to 5, "key" to "installed_packages_android", "os" to listOf("android"),
        "value" to mapOf("data" to listOf("com.example.rides", "com.example.maps"))),
)
