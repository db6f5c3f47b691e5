package net.zallerel.driver.backend

import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Stand-in for the chat service: the websocket at the stored chat URL. Frames are the
 * ReceiveMessageData envelope ({"ename", "epayload", "ejoin", "equickmessage", "error"}); a room
 * is an order (epayload.order_id) and keeps its messages for the run.
 */
class ChatRoom {
    val messages = mutableListOf<MutableMap<String, Any?>>()
    val sockets = mutableSetOf<WebSocket>()
}

internal fun Backend.chatUpgrade(request: RecordedRequest): MockResponse {
    val driver = synchronized(this) { tokens[request.headers["Authorization"]?.removePrefix("Bearer ") ?: request.url.queryParameter("token")] }
        ?: return MockResponse.Builder().code(401).build()
    return MockResponse.Builder().webSocketUpgrade(object : WebSocketListener() {
        var room: ChatRoom? = null
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@chatUpgrade) { handle(webSocket, text) }
        fun handle(webSocket: WebSocket, text: String) {
            val frame = fromJson(text)
            val name = frame["ename"]?.toString()
            @Suppress("UNCHECKED_CAST") val payload = (frame["epayload"] as? Map<String, Any?>).orEmpty()
            fun send(to: WebSocket, data: Map<String, Any?>) { to.send(toJson(mapOf("etype" to "chat", "ename" to name) + data)) }
            fun others(data: Map<String, Any?>) = room?.sockets?.filter { it !== webSocket }?.forEach { send(it, data) }
            when (name) {
                "register_join", "register" -> {
                    val orderId = payload["order_id"]?.toString()
                    val order = orders[orderId]
                    if (order == null || order.driver !== driver) return send(webSocket, mapOf("error" to mapOf("error" to "Unknown room")))
                    room = chats.getOrPut(order.id) { ChatRoom() }.also { it.sockets += webSocket }
                    if (name == "register_join") send(webSocket, mapOf("ejoin" to room!!.messages.reversed()))
                }
                "private" -> {
                    val message = (payload + mapOf("from" to driver.id, "time" to now(), "sended" to true)).toMutableMap()
                    room?.messages?.add(message) ?: return send(webSocket, mapOf("error" to mapOf("error" to "Join a room first")))
                    others(mapOf("epayload" to message))
                }
                "typing" -> others(mapOf("epayload" to payload + mapOf("from" to driver.id)))
                "seen" -> {
                    room?.messages?.filter { it["m_id"] == payload["m_id"] }?.forEach { it["seen"] = true }
                    others(mapOf("epayload" to payload))
                }
                "quick_message" -> send(webSocket, mapOf("equickmessage" to quickMessages(payload["app_type"]?.toString())))
                "translate" -> {
                    val message = room?.messages?.firstOrNull { it["m_id"] == payload["m_id"] } ?: return send(webSocket, mapOf("error" to mapOf("error" to "Unknown message")))
                    // Only the app's own texts are known: any other text fails to translate (sended false).
                    val source = textKey(message["msg"])
                    val translated = source?.let { translations[payload["tgt_lang"]?.toString()]?.get(it.second) }
                    send(webSocket, mapOf("epayload" to message + mapOf("translated_msg" to translated, "tgt_lang" to payload["tgt_lang"],
                        "src_lang" to source?.first, "sended" to (translated != null))))
                }
                else -> send(webSocket, mapOf("error" to mapOf("error" to "Unknown event $name")))
            }
        }
        // As a server does, answers the app's close, so the connection ends (else it waits half closed).
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { synchronized(this@chatUpgrade) { room?.sockets?.remove(webSocket) } }
        override fun onOpen(webSocket: WebSocket, response: Response) {}
    }).build()
}

/**
 * The customer of [orderId] writes to the driver: delivered to the room's open sockets and kept for the next join;
 * with no socket open, the driver gets it as a chat_private_message push.
 */
fun Backend.customerSays(orderId: String, text: String) = synchronized(this) {
    val order = orders[orderId] ?: throw Backend.Fail(400, "4016", "Order not found")
    val message = mutableMapOf<String, Any?>("m_id" to newId("M"), "order_id" to orderId, "from" to order.customer["id"], "msg" to text, "time" to now(),
        "detected_lang" to textKey(text)?.first)
    val room = chats.getOrPut(orderId) { ChatRoom() }
    room.messages += message
    room.sockets.forEach { it.send(toJson(mapOf("etype" to "chat", "ename" to "private", "epayload" to message))) }
    if (room.sockets.isEmpty()) order.driver?.pushes?.add(mapOf("type" to "chat_private_message", "order_id" to orderId,
        "from_user_id" to "${order.customer["id"]}", "from_user_name" to "${order.customer["name"]}",
        "from_user_phone" to "${order.customer["phone_number"]}", "title" to "${order.customer["name"]}", "body" to text))
}

/** The language and key of [text] among the app's texts (the translations): what the chat service's language detection and translation know. */
private fun Backend.textKey(text: Any?): Pair<String, String>? =
    translations.firstNotNullOfOrNull { (language, texts) -> texts.entries.firstOrNull { it.value == text }?.let { language to it.key } }

/** Quick replies from the translations of the language: the texts under keys starting with chat_quick. */
private fun Backend.quickMessages(language: String?) =
    translations[language ?: "en"].orEmpty().filterKeys { it.startsWith("chat_quick") }.toSortedMap().values.toList()

/** The customer of [orderId] starts or stops typing: the room's open sockets are told. */
fun Backend.customerTypes(orderId: String, typing: Boolean) = synchronized(this) {
    val order = orders[orderId] ?: throw Backend.Fail(400, "4016", "Order not found")
    val payload = mapOf("order_id" to orderId, "from" to order.customer["id"], "typing" to typing)
    chats[orderId]?.sockets?.forEach { it.send(toJson(mapOf("etype" to "chat", "ename" to "typing", "epayload" to payload))) }
}

/** The customer of [orderId] reads the driver's last message: it is marked seen and the room's open sockets are told. */
fun Backend.customerSees(orderId: String) = synchronized(this) {
    val room = chats[orderId] ?: return@synchronized
    val message = room.messages.lastOrNull { it["from"] != orders[orderId]?.customer?.get("id") } ?: return@synchronized
    message["seen"] = true
    val payload = mapOf("m_id" to message["m_id"], "order_id" to orderId, "seen" to true)
    room.sockets.forEach { it.send(toJson(mapOf("etype" to "chat", "ename" to "seen", "epayload" to payload))) }
}
