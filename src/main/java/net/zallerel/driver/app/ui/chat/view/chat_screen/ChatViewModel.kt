/*
 * Runs one chat room over a WebSocket and turns its frames into LiveData that the screen observes.
 * connect() opens the socket through a lazily created WebSocketManager, which reports back to this
 * view model as its listener. onOpen registers with the room: it sends register_join on the first
 * open and register after a join reply has arrived. onMessage parses each frame and routes it by
 * name. Every outgoing frame passes through sendData, which hands the result to
 * SendResultCallback. The shared state is senderId, roomId, joined and the heartbeat holder, whose
 * closed flag is set by onFailure and cleared by onOpen.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.SingleLiveData
import app.chat.model.ChatMessage2
import app.chat.model.ChatState
import app.websocket.WebSocketListener
import app.websocket.WebSocketManager
import app.prefs2.AppPreferences
import analytics.tracking.AnalyticsLogger
import language.LanguageAsyncUseCase
import okhttp3.Response
import okhttp3.WebSocket
import net.zallerel.driver.base.entity.chat.model.ChatMessage
import net.zallerel.driver.base.entity.chat.model.ReceiveMessageData
import app.alert.ServiceStateHolder
import app.heartbeat.HeartbeatMonitor
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import uk.isNotSameDay
import uk.isSameDayWithInMinutes
import app.ui4.JsonHelpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class ChatViewModel(
    languageAsyncUseCase: LanguageAsyncUseCase,
    private val authSharedPrefs: AppPreferences,
    state: SavedStateHandle
) : BaseViewModel(), WebSocketListener {
    var senderId: String? = null
    /**
     * Set only by a join or register_join reply and never cleared here; it decides which
     * registration frame onOpen sends and stops loadMore from asking again.
     */
    var joined: Boolean = false
    var senderName: String? = null
    var roomId: String? = null
    var heartbeat: ServiceStateHolder? = null


    /**
     * elapsedRealtime of the last typing=true frame that was sent; 0 means none is pending, and
     * sendTyping uses it to throttle.
     */
    var lastTypingTime = 0L
    /**
     * Sent as msgType in the quick_message request.
     */
    private val role: String = "driver"
    val connectionState = SingleLiveData<ChatState>()
    @JvmField
    val typingState = MutableLiveData<ChatMessage>()
    @JvmField
    val incomingMessage = MutableLiveData<ChatMessage>()
    @JvmField
    val seenState = MutableLiveData<ChatMessage>()
    @JvmField
    val messageList = MutableLiveData<List<ChatMessage2>>()
    @JvmField
    val quickMessages = MutableLiveData<List<String>>()
    @JvmField
    val translatedMessage = MutableLiveData<ChatMessage>()

    /**
     * Created on first use with this view model as its listener, so the socket callbacks arrive in
     * onOpen, onMessage and onFailure.
     */
    val socketClient: Lazy<WebSocketManager> = lazy { WebSocketManager(this) }
    /**
     * SendResultCallback reads the keys chat_errorstatus_text and chat_sentstatus_text from this
     * map; while the map is unset, both give null.
     */
    val errorStatusTexts = MutableLiveData<Map<String, String>>()

    /** The stored preferences, read by the screen's callbacks (language, user name). */
    @JvmField val authPrefs: AppPreferences = authSharedPrefs

    /** The last error the chat server reported; null while none is pending. */
    val errorMessage = MutableLiveData<String?>()

    /** The quick replies of the last "quick_message" answer, for the suggestion filter. */
    val text = MutableStateFlow<List<String>>(emptyList())

    /** Own chat id, as the screen names [senderId]. */
    var myId: String?
        get() = senderId
        set(value) { senderId = value }

    /** As the screen names [senderName]. */
    var myName: String?
        get() = senderName
        set(value) { senderName = value }

    /** Reconnects after the socket dropped; its state holder is the one the socket callbacks update. */
    var heartbeatMonitor: HeartbeatMonitor? = null
        set(value) {
            field = value
            // Keeps heartbeat on the monitor's holder; assigning null clears both.
            heartbeat = value?.holder
        }

    override fun onFailure(e: Exception) {
        Timber.tag("WebSocket")
        Timber.d("Error" + e.message)
        // A null on incomingMessage is how failures reach observers here; onMessage posts the same
        // on errors.
        incomingMessage.postValue(null)
        // The socket is down: the heartbeat's timer ticks until onOpen clears this again.
        heartbeat?.closed = true
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // Only the first registration uses register_join, whose reply carries the room's messages;
        // a reconnect after joining sends plain register.
        if (!joined) {
            sendData(
                ReceiveMessageData(
                    name = "register_join",
                    payload = ChatMessage(
                        userId = senderId,
                        otherId = roomId
                    )
                )
            )
        } else {
            sendData(
                ReceiveMessageData(
                    name = "register",
                    payload = ChatMessage(
                        userId = senderId,
                        otherId = roomId,
                    )
                )
            )
        }

        // The socket is open again, so the holder's pending job is stopped before closed is
        // cleared.
        heartbeat?.job?.cancel(null)
        heartbeat?.closed = false
        errorMessage.postValue(null)
    }

    override fun onMessage(str: String, webSocket: WebSocket) {
        runCatching {
            // A frame that fails to parse is logged to analytics and becomes null; the when then
            // falls to else, so nothing is posted.
            val data = try {
                JsonHelpers.fromJson(ReceiveMessageData::class.java, str)
            } catch (e: Exception) {
                AnalyticsLogger.logEvent("crash_tracking", "error" to (e.message ?: ""))
                null
            }
            // A server error posts null and the text, then returns from onMessage; the return is
            // allowed because runCatching is inline, and it skips routing.
            data?.error?.error?.also {
                Timber.tag("WebSocket")
                Timber.d("Error$it")
                incomingMessage.postValue(null)
                errorMessage.postValue(it)
                return
            }

            when (data?.name) {
                "join", "register_join" -> {
                    joined = true
                    // The history in ejoin becomes the message list; without it, an empty list is
                    // posted. Either way the quick replies are requested next, in the user's
                    // language and for this role.
                    data.ejoin?.also {
                        buildMessageList(it)
                    } ?: messageList.postValue(mutableListOf<ChatMessage2>())
                    sendData(
                        ReceiveMessageData(
                            name = "quick_message",
                            payload = ChatMessage(
                                appType = authSharedPrefs.language,
                                msgType = role
                            )
                        )
                    )
                }
                "private" -> {
                    Timber.d("New Message ${data.payload}")
                    incomingMessage.postValue(data.payload)
                    // Each received private message is acknowledged at once with a seen frame.
                    sendSeen(data.payload?.messageId)
                }
                "quick_message" -> {
                    Timber.d("QUICK ${data.payload}")
                    quickMessages.postValue(data.equickMessage)
                    // A null reply empties the filter list instead of keeping old replies.
                    text.value = data.equickMessage.orEmpty()
                }
                "typing" -> {
                    Timber.d("OnTyping ${data.payload}")
                    typingState.postValue(data.payload)
                }
                "seen" -> {
                    seenState.postValue(data.payload)
                }
                "translate" -> {
                    translatedMessage.postValue(data.payload)
                }
                else -> null
            }
        }.onFailure {
            // Reached when routing throws, for example inside buildMessageList.
            Timber.tag("WebSocket")
            Timber.d("Error" + it.message)
            incomingMessage.postValue(null)
        }
    }

    // Reverses the received list and inserts date/time headers between messages
    fun buildMessageList(list: List<ChatMessage>) {
        // asReversed is a view over list, not a copy, so index 0 here is the last received
        // element.
        val orderedList = list.asReversed()
        val finalList = mutableListOf<ChatMessage2>()
        // The first header uses the first message's date; an empty list gets today's date and ends
        // as that single header.
        val date = if (orderedList.isEmpty())  Date() else orderedList[0].time
        finalList += ChatMessage2.ChatTime(SimpleDateFormat("dd/MM", Locale.getDefault()).format(date))
        var mSeenId: String? = null
        for (i in orderedList.indices) {
            // Ends as the id of the last message in this order not sent by senderId; only that one
            // is acknowledged after the loop.
            if(orderedList[i].from!=senderId){
                mSeenId = orderedList[i].messageId
            }
            if (i > 0) {
                val prevMsg = orderedList[i - 1]
                val currentMsg = orderedList[i]
                val prevActor = prevMsg.from

                // Only the first matching branch runs: a new day adds a dd/MM header, the same day
                // within the helper's minute window adds an HH:mm header, and otherwise no header
                // is added.
                when {
                    currentMsg.toDate().isNotSameDay(prevMsg.toDate()) -> {
                        finalList += ChatMessage2.ChatTime(
                            SimpleDateFormat("dd/MM", Locale.getDefault()).format(currentMsg.time)
                        )
                    }

                    currentMsg.toDate().isSameDayWithInMinutes(prevMsg.toDate()) -> {
                        finalList += ChatMessage2.ChatTime(
                            SimpleDateFormat("HH:mm", Locale.getDefault()).format(currentMsg.time)
                        )
                    }
                }

                // When the sender changes, the last element is flagged, which is the just-added
                // header if there is one. With no change but a new header, the element before that
                // header is flagged. Example: me,me,other with no headers flags the second "me".
                if (prevActor == senderId && currentMsg.from != senderId) {
                    finalList.last().isRead = true
                } else if (prevActor != senderId && currentMsg.from == senderId) {
                    finalList.last().isRead = true
                } else if (finalList.last() is ChatMessage2.ChatTime) {
                    finalList[finalList.lastIndex - 1].isRead = true
                }
                finalList += orderedList[i]
            } else {
                finalList += orderedList[i]
            }
        }
        // The final element is always flagged; for an empty list that is the date header.
        finalList.last().isRead = true
        sendSeen(mSeenId)
        messageList.postValue(finalList)
    }

    fun connect() {
        // The isBlank()!=false checks also reject null, so both ids must be non-blank, or nothing
        // happens.
        if (senderId.isNullOrEmpty()
            || senderId?.isBlank() != false
            || roomId.isNullOrEmpty()
            || roomId?.isBlank() != false
        ) return
        // Skips a second connect while the manager reports it is connected.
        if (!socketClient.value.connected) {
            socketClient.value.connect(authSharedPrefs.chatUrl, authSharedPrefs.accessToken)
        } else {
            Timber.d("WebSocket is already connected, no need to reload.")
        }
    }

    fun sendPrivateMessage(txt: String?) {
        // Each message gets a fresh random UUID and the current time in milliseconds.
        sendData(
            ReceiveMessageData(
                name = "private",
                payload = ChatMessage(
                    messageId = UUID.randomUUID().toString(),
                    from = senderId,
                    otherId = roomId,
                    msg = txt,
                    time = Date().time
                )
            )
        )
    }

    fun sendData(data: ReceiveMessageData) {
        val manager = socketClient.value
        // The callback receives the same data object and may change its payload in place.
        val callback = SendResultCallback(data, this)
        // With no socket, isSent is null and counts as a failed send.
        val isSent = manager.webSocket?.send(JsonHelpers.toJson2(ReceiveMessageData::class.java, data))
        Timber.tag("WebSocket")
        Timber.d("send: %s", JsonHelpers.toJson2(ReceiveMessageData::class.java, data))
        if (isSent != true) {
            callback(false)
            // After a failed send the socket is closed with normal-closure code 1000; the two logs
            // differ only in whether close accepted the request.
            if (manager.webSocket?.close(1000, "WebSocket closed by client") == true) {
                Timber.tag("WebSocket")
                Timber.i("Failed to send message. WebSocket is not open.")
            } else {
                Timber.tag("WebSocket")
                Timber.i("Failed to send message. WebSocket is not open and could not be closed.")
            }
        } else {
            callback(true)
        }
    }

    fun sendTyping(typing: Boolean) {
        val data = ReceiveMessageData(
            name = "typing",
            payload = ChatMessage(typing = typing, otherId = roomId)
        )
        if (typing) {
            // typing=true is sent at most once per 15 minutes (900000 ms) unless a typing=false
            // frame has reset lastTypingTime to 0. Example: a start at t=0 and another at 10
            // minutes sends only the first.
            if (lastTypingTime != 0L && SystemClock.elapsedRealtime() - lastTypingTime < 15 * 60000L) return
            lastTypingTime = SystemClock.elapsedRealtime()
            sendData(data)
        } else {
            lastTypingTime = 0L
            sendData(data)
        }
    }

    fun sendSeen(messageId: String?) {
        // A null id sends nothing, so buildMessageList with only own messages acknowledges none.
        messageId?.also {
            sendData(
                ReceiveMessageData(
                    name = "seen",
                    payload = ChatMessage(messageId = it, otherId = roomId, seen = true)
                )
            )
        }
    }

    /** The screen's name for [sendTyping]. */
    fun setTyping(typing: Boolean) = sendTyping(typing)

    /** Sends the typed text and/or a picked image (the address it was uploaded to). */
    fun sendMessage(text: String? = null, image: String? = null) {
        text?.let { sendPrivateMessage(it) }
        // Text and image can both go out in one call; the upload runs on the IO dispatcher and
        // uses the path as the upload name.
        image?.let { viewModelScope.launch(Dispatchers.IO) { uploadImage(it, it) } }
    }

    /**
     * Sends an image message: a Loading row first, then the message; a failed send turns the row
     * into an Error. All three carry one timestamp.
     */
    fun uploadImage(imagePath: String, uploadName: String) {
        val time = System.currentTimeMillis()
        runCatching {
            // Loading and Error share time so the screen can match the row.
            connectionState.postValue(ChatState.Loading(time, imagePath, 5))
            sendData(
                ReceiveMessageData(
                    name = "private",
                    payload = ChatMessage(otherId = senderName, msgType = "image", time = time, msg = imagePath, to = roomId)
                )
            )
        }.onFailure {
            connectionState.postValue(ChatState.Error(time, uploadName, 5))
        }
    }

    /**
     * Asks again for the room's messages while the join answer (which carries them) has not come;
     * the server keeps no older pages.
     */
    fun loadMore() {
        // Does nothing once joined or while disconnected.
        if (joined || !socketClient.value.connected) return
        sendData(ReceiveMessageData(name = "register_join", payload = ChatMessage(userId = senderId, otherId = roomId)))
    }
}
