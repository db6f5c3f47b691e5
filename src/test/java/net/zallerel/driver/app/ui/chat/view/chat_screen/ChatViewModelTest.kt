/*
 * Tests ChatViewModel on its own, without any screen. It uses an in-memory Room database and real
 * preferences aimed at the local Backend's chat URL, with a registered token and English. The
 * driver and a booked order are written straight into the backend's maps. Each test builds a model
 * with chat(), calls connect() and polls with await(), which moves the main looper on while
 * backend threads run. The three tests cover history, sending and receiving; a heartbeat reconnect
 * after the socket fails; and a manual reconnect after the client was torn down.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.heartbeat.HeartbeatMonitor
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.room.Room
import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import language.LanguageAsyncUseCase
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import net.zallerel.driver.backend.customerSays
import net.zallerel.driver.base.db.AppDatabase
import net.zallerel.driver.base.entity.chat.model.ChatMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatViewModelTest {
    /**
     * This backend's URL is given to the model through the prefs in chat(), not through StartTest.
     */
    private val backend = Backend().start()

    @After
    fun stop() {
        // The database is closed before the backend.
        db.close()
        backend.close()
    }

    /**
     * Each round moves the main looper on by 50 ms, then sleeps 50 ms of real time so socket and
     * backend threads can work. The first non-null read is returned; after 200 rounds, about 10 s,
     * the test fails.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the test calls in from the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val driver = Backend.Driver("D1", "0907654321")
    /**
     * The backend's maps are locked while they are filled, as its server threads read them.
     */
    private val order = synchronized(backend) {
        backend.drivers[driver.phone] = driver
        // Token T1 maps to this driver, and chat() sends that same token.
        backend.tokens["T1"] = driver
        // This English quick reply is what model.text must later hold.
        backend.translations.getValue("en")["chat_quick_1"] = "I am coming"
        backend.book(driver.phone, listOf(mapOf("latitude" to 10.77, "longitude" to 106.69), mapOf("latitude" to 10.81, "longitude" to 106.65)))
            .also { it.driver = driver }
    }

    /**
     * myId and roomId are set before connect() is called, so the join targets this order's room as
     * this driver.
     */
    private fun chat(): ChatViewModel {
        val prefs = SharedPrefsAppPreferences(PrefsStore(context))
        prefs.chatUrl = backend.url + "chat"
        prefs.accessToken = "T1"
        prefs.language = "en"
        return ChatViewModel(LanguageAsyncUseCase(db.getSecondaryDao(), prefs), prefs, SavedStateHandle()).apply {
            myId = driver.id
            roomId = order.id
        }
    }

    @Test
    fun driverReadsTheRoomAndTalksWithTheCustomer() {
        // The message is written before the model connects, so it arrives as part of the room's
        // history.
        backend.customerSays(order.id, "I am at gate 2")
        val model = chat()

        model.connect()
        // The join brings the room's history (under a date header) and the quick replies.
        val history = await { model.messageList.value }
        // The history list also holds non-message items such as the date header, and only
        // ChatMessage entries are compared.
        assertEquals(listOf("I am at gate 2"), history.filterIsInstance<ChatMessage>().map { it.msg })
        // ifEmpty turns an empty list into null, so await keeps polling until the quick replies
        // arrive.
        assertEquals(listOf("I am coming"), await { model.text.value.ifEmpty { null } })

        model.sendMessage(text = "On my way")
        assertEquals("On my way", await { synchronized(backend) { backend.chats.getValue(order.id).messages.lastOrNull { it["from"] == driver.id } }?.get("msg") })

        backend.customerSays(order.id, "Thanks")
        // takeIf skips any earlier incoming message still held in the value.
        assertEquals("Thanks", await { model.incomingMessage.value?.msg?.takeIf { it == "Thanks" } })
        // The socket is cancelled so that it does not outlive the test.
        model.socketClient.value.webSocket?.cancel()
    }

    @Test
    fun heartbeatReconnectsAfterTheSocketDrops() {
        val model = chat()
        val heartbeat = HeartbeatMonitor(model.viewModelScope)
        // A heartbeat timeout calls connect() again, which is the reconnect under test.
        heartbeat.onTimeout = { model.connect() }
        heartbeat.job = model.viewModelScope.launch { heartbeat.watch() }
        model.heartbeatMonitor = heartbeat
        model.connect()
        await { model.messageList.value }

        // The connection breaks: the socket fails and the heartbeat marks it closed.
        model.socketClient.value.webSocket?.cancel()
        // The wait goes on until the monitor's holder reports the socket closed.
        await { heartbeat.holder.closed.takeIf { it } }
        // Within the timeout the monitor opens a new socket, which registers in the room again.
        await { synchronized(backend) { backend.chats.getValue(order.id).sockets.size.takeIf { it == 2 } } }
        backend.customerSays(order.id, "Still there?")
        assertEquals("Still there?", await { model.incomingMessage.value?.msg })
        // The heartbeat job is stopped first, so cancelling the socket does not start another
        // reconnect.
        heartbeat.job.cancel()
        model.socketClient.value.webSocket?.cancel()
    }

    @Test
    fun chatConnectsAgainAfterTheScreenClosedItsSocket() {
        val model = chat()
        model.connect()
        await { model.messageList.value }
        // What the screen does when its view goes (e.g. for the image preview), the socket dropped at once.
        model.socketClient.value.apply {
            // The client is marked disconnected, its socket is cancelled and its scope is
            // cancelled, so nothing from it runs again.
            isConnected = false
            webSocket?.cancel()
            scope.cancel()
        }
        // This message is sent while no socket is connected, and the test does not wait for it.
        backend.customerSays(order.id, "Back?")

        model.connect()
        // The new socket registers in the room again and gets the next message.
        await { synchronized(backend) { backend.chats.getValue(order.id).sockets.size.takeIf { it == 2 } } }
        backend.customerSays(order.id, "Hello again")
        // takeIf makes sure a late "Back?" cannot satisfy the wait.
        assertEquals("Hello again", await { model.incomingMessage.value?.msg?.takeIf { it == "Hello again" } })
        model.socketClient.value.webSocket?.cancel()
    }
}
