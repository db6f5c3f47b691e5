package net.zallerel.driver.backend

import mockwebserver3.MockResponse

/**
 * Stand-in for the driver web app (the country lookup's driver_webapp_url, "web/"): its pages take the
 * access token from the URL, as the app fills in "{token}" for items that require one.
 */
internal fun Backend.webRoutes() {
    get("web/{page}") {
        val driver = tokens[query("token")]
        val page = params[0]
        MockResponse.Builder().code(if (driver == null) 401 else 200).addHeader("Content-Type", "text/html; charset=utf-8")
            .body(if (driver == null) "<html><body>Sign in again</body></html>"
            else "<html><head><title>$page</title></head><body><p>${driver.phone}</p>" +
                "<button onclick='GSMMessageHandler.onMessage(JSON.stringify({eventName:\"closeWebView\"}))'>Close</button></body></html>")
            .build()
    }
}

/** The url_elements config: the items that "sampledriver://any_url?url_key=..." links open, here one web page that needs the token. */
internal fun Backend.webElements(): Map<String, Any?> = mapOf(
    "id" to 4, "key" to "url_elements", "os" to listOf("android"), "value" to mapOf("data" to webItems))
private val Backend.webItems get() = listOf(
    mapOf("url_key" to "driver_income", "url" to url + "web/driver-income?token={token}", "title" to "Income", "require_token" to true),
)

/** The operator sends [driver] a link to the web item [urlKey]: an app_deep_link push under the item's title. */
fun Backend.sendLink(driver: Backend.Driver, urlKey: String, body: String) = synchronized(this) {
    driver.pushes.add(mapOf("type" to "app_deep_link", "deep_link" to "sampledriver://any_url?url_key=$urlKey",
        "title" to "${webItems.first { it["url_key"] == urlKey }["title"]}", "body" to body))
}
