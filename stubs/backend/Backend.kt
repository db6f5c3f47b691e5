package net.zallerel.driver.backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okio.Buffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands in for the driver backend (auth, account, order, price, wallet, maps, media, loyalty,
 * notification, chat and broadcasting services) that the app's Retrofit interfaces, chat
 * websocket and order event stream call. A server on this machine (okhttp's mockwebserver3) that
 * keeps its state in memory for one run. Every answer is computed from the request and that
 * state: payloads go in the {"data": ...} envelope of ResultResponse, errors carry the
 * {"code", "message"} body that NetworkUtils.parseHttpError reads.
 *
 * The app reaches it through the base URL and chat URL it stores from the country lookup, which
 * this server answers at its root (see Auth.kt).
 */
class Backend(val country: String = "VN") : Dispatcher(), AutoCloseable {
    private val server = MockWebServer()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val json = moshi.adapter(Any::class.java).serializeNulls()
    private val mapJson = moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val routes = mutableListOf<Route>()
    private val ids = AtomicLong(1000)

    /** One driver account, keyed by phone in [drivers]. */
    class Driver(val id: String, val phone: String) {
        var profile: MutableMap<String, Any?>? = null
        var document: MutableMap<String, Any?> = mutableMapOf()
        val setting = mutableMapOf<String, Any?>(
            "id" to id, "status" to "OFFLINE", "auto_accept" to false, "stop_accept" to false,
            "favorite_destination" to mutableMapOf<String, Any?>("enable" to false, "used" to 0, "max_use" to 2),
            "cash_delivery" to mutableMapOf<String, Any?>("value" to 0.0, "display_value" to money(0.0), "daily_update" to false),
        )
        var balance = 0.0
        val transactions = mutableListOf<MutableMap<String, Any?>>()
        /** Push data messages (type, order_id, ...) as the app's messaging service receives them. */
        val pushes = mutableListOf<Map<String, String>>()
        /** Events waiting for the driver's notification stream (Notification.kt), each a push's data object. */
        val events = mutableListOf<Map<String, String>>()
        var deviceToken: String? = null
        val face = mutableMapOf<String, Any?>()
        val frauds = HashMap<String, String>()
        val charges = mutableListOf<MutableMap<String, Any?>>()
        /** Offers the driver let go (rejected, timed out, not available), against which the acceptance rate counts. */
        var declined = 0
    }

    val drivers = LinkedHashMap<String, Driver>()
    val otps = HashMap<String, Pair<String, Int>>()
    val tokens = HashMap<String, Driver>()
    val refreshTokens = HashMap<String, Driver>()
    val translations = mutableMapOf("en" to mutableMapOf<String, String>(), "vi" to mutableMapOf())
    var translationVersion = 1
    val orders = LinkedHashMap<String, Order>()
    val media = HashMap<String, ByteArray>()
    val ratings = HashMap<String, Double>()
    val chats = HashMap<String, ChatRoom>()
    /** The app update the operator asks drivers for (AppUpdate.kt); null asks for none. */
    var appUpdate: AppUpdate? = null
    /** Whether the operator takes customers' company cards at the trip's end (BusinessCard.kt). */
    var businessCards = false
    /** Whether the operator serves the trip detail's report and e-contract links (TripDetailLinks.kt). */
    var tripDetailLinks = false
    /** The PIN the customers' business cards take. */
    var cardPin = "246810"
    /** Card checksums the payment service knows no card for: their card-info lookup is refused. */
    val unknownCards = mutableSetOf<String>()
    /** How long a POS transaction (its payment QR) stays open; once it lapses a new one may be created. */
    var posTransactionMillis = 300_000L
    /** How long an order's event stream stays open before the app reconnects. */
    var streamMillis = 60_000L
    /** Whether the chat's internet probe (Auth.kt) is answered, as when this machine's network reaches the internet. */
    var internet = true
    /** Whether the media service refuses uploads (Place.kt), as when its storage is unavailable. */
    var mediaRefuses = false
    /** Whether the operator takes new drivers (SignupConfig.kt): the onboarding screen offers sign-up only then. */
    var signupOpen = true
    /** The home screen's shortcut grid the operator configures (remote config home_shortcuts): each item opens its url. */
    val homeShortcuts = mutableListOf<Map<String, Any?>>(
        mapOf("url_key" to "wallet", "url" to "sampleapp://wallet", "title" to "home_wallet_btn", "iconUrl" to ""),
        mapOf("url_key" to "history", "url" to "exampleapp://orderHistory", "title" to "home_history_btn", "iconUrl" to ""),
    )

    init {
        authRoutes(); accountRoutes(); orderRoutes(); walletRoutes(); placeRoutes()
        webRoutes()
    }

    fun start(): Backend = apply { server.dispatcher = this; server.start() }

    /** Base URL the app stores (BASE_URL) and Retrofit resolves its paths against: [front]'s when another server fronts this one. */
    val url: String get() = front ?: serverUrl

    /** This server's own URL. */
    val serverUrl: String get() = server.url("/").toString()

    /** The URL of a server that takes this one's connections on another port (AirportQueueService), if any. */
    var front: String? = null

    fun newId(prefix: String) = prefix + ids.incrementAndGet()
    fun token(): String = UUID.randomUUID().toString().replace("-", "")
    fun now() = System.currentTimeMillis()

    override fun close() = server.close()

    class Fail(val http: Int, val code: String, message: String) : Exception(message)

    class Route(val method: String, val path: Regex, val raw: Boolean, val handler: Call.() -> Any?)

    /** One request: its body as JSON, its query, the path's {params} and the caller's account. */
    inner class Call(val request: RecordedRequest, val params: List<String>) {
        val backend get() = this@Backend
        val text: String = request.body?.utf8() ?: ""
        val body: Map<String, Any?> by lazy { if (text.isBlank()) emptyMap() else mapJson.fromJson(text) ?: emptyMap() }
        fun query(name: String): String? = request.url.queryParameter(name)
        fun str(name: String): String? = body[name]?.let { if (it is Double && it % 1 == 0.0) it.toLong().toString() else it.toString() }
        fun num(name: String): Double? = body[name].let { it as? Double ?: it?.toString()?.toDoubleOrNull() }
        fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw Fail(400, "400", "$name is required")
        val bearer: String? get() = request.headers["Authorization"]?.removePrefix("Bearer ")
        /** The signed-in driver; a missing or revoked token answers 401, which the app's authenticator refreshes. */
        val driver: Driver by lazy { tokens[bearer] ?: throw Fail(401, "401", "Unauthorized") }
    }

    fun route(method: String, path: String, raw: Boolean = false, handler: Call.() -> Any?) {
        val pattern = Regex(Regex.escape(path).replace(Regex("\\{[^}]+}"), "\\\\E([^/]+)\\\\Q"))
        routes += Route(method, pattern, raw, handler)
    }

    fun get(path: String, raw: Boolean = false, handler: Call.() -> Any?) = route("GET", path, raw, handler)
    fun post(path: String, raw: Boolean = false, handler: Call.() -> Any?) = route("POST", path, raw, handler)
    fun put(path: String, raw: Boolean = false, handler: Call.() -> Any?) = route("PUT", path, raw, handler)
    fun delete(path: String, handler: Call.() -> Any?) = route("DELETE", path, false, handler)

    fun toJson(value: Any?): String = Buffer().also { json.toJson(it, value) }.readUtf8()
    fun fromJson(text: String): Map<String, Any?> = mapJson.fromJson(text) ?: emptyMap()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.url.encodedPath.removePrefix("/")
        if (path == "chat") return chatUpgrade(request)
        if (path.startsWith("broadcasting/v2/public/stream/order/")) driverStream(request, path.substringAfterLast('/'))?.let { return it }
        if (path.startsWith("broadcasting/v2/public/stream/order/")) return orderStream(request, path.substringAfterLast('/'))
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.path.matchEntire(path) ?: continue
            return try {
                val data = synchronized(this) { Call(request, match.groupValues.drop(1)).(route.handler)() }
                if (data is MockResponse) data else answer(200, if (route.raw) data else mapOf("data" to data))
            } catch (fail: Fail) {
                answer(fail.http, mapOf("code" to fail.code, "message" to fail.message))
            }
        }
        return answer(404, mapOf("code" to "404", "message" to "No route ${request.method} /$path"))
    }

    private fun answer(code: Int, body: Any?) = MockResponse.Builder().code(code)
        .addHeader("Content-Type", "application/json; charset=utf-8").body(toJson(body)).build()
}

/** The app's Retrofit interface [type] against this server, with the app's Moshi set-up and [token] as the bearer. */
fun <T> Backend.api(type: Class<T>, token: () -> String? = { null }): T = retrofit2.Retrofit.Builder().baseUrl(url)
    .client(okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token()?.let { header("Authorization", "Bearer $it") } }.build())
    }.build())
    .callbackExecutor { it.run() }
    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)).build().create(type)
