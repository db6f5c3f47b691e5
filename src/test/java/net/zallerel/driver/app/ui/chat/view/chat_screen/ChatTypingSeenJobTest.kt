package net.zallerel.driver.app.ui.chat.view.chat_screen

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatAdapter
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.chat.model.ChatMessage
import net.zallerel.driver.backend.customerSays
import net.zallerel.driver.backend.customerSees
import net.zallerel.driver.backend.customerTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In the chat of an accepted order the driver picks a quick reply the typed words match and sends it; the customer
 * reads it (its status turns to seen), then types (the typing row shows) and stops (it goes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChatTypingSeenJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun quickReplySeenAndTypingOverTheSocket() {
        for (texts in backend.translations.values) texts += mapOf("chat_quick_1" to "I am on my way", "chat_quick_2" to "I have arrived",
            "chat_sentstatus_text" to "Sent", "chat_seenstatus_text" to "Seen")
        val (driver, order) = JobStart.onTrip(backend)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        JobStart.click(waitFor { trip.findViewById<View>(R.id.flow_chat) })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        val list = waitFor { chat.findViewById<RecyclerView>(R.id.rcvMessage)?.takeIf { it.adapter is ChatAdapter } }
        val adapter = list.adapter as ChatAdapter

        // The typed words match a quick reply: the suggestions show, and the reply's row fills the field.
        val input = chat.findViewById<EditText>(R.id.edtMessage)
        val suggestions = chat.findViewById<RecyclerView>(R.id.rcvSuggestMessage)
        waitFor { input.setText(""); input.setText("I am on"); suggestions.takeIf { it.isShown && it.childCount == 2 } }
        JobStart.click(suggestions.getChildAt(0))
        assertEquals("I am on my way", input.text.toString())
        // The customer asks and the driver sends the reply in the same minute (a new minute puts its time between
        // them, and the status shows under a message that follows another at once): it reads sent, then seen.
        while (System.currentTimeMillis() % 60_000 > 40_000) Thread.sleep(200)
        backend.customerSays(order.id, "Where are you?")
        waitFor { adapter.findLastChatMessage()?.takeIf { it.msg == "Where are you?" } }
        JobStart.click(chat.findViewById(R.id.icSend))
        waitFor { synchronized(backend) { backend.chats[order.id]?.messages?.lastOrNull { it["from"] == driver.id } }?.takeIf { it["msg"] == "I am on my way" } }
        fun status(position: Int = adapter.itemCount - 1) = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.tvStatusMessage)
            ?.takeIf { it.isShown }?.text?.toString()
        waitFor { status()?.takeIf { it == "Sent" } }
        // The customer answers and the driver writes again: the reply before no longer shows its label (the view model's texts).
        backend.customerSays(order.id, "Ok")
        waitFor { adapter.findLastChatMessage()?.takeIf { it.msg == "Ok" } }
        input.setText("Coming")
        JobStart.click(chat.findViewById(R.id.icSend))
        waitFor { list.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.takeIf { adapter.findLastChatMessage()?.msg == "Coming" } }
        val reply = adapter.items.indexOfFirst { (it as? ChatMessage)?.msg == "I am on my way" }
        assertNull(status(reply))
        backend.customerSees(order.id)
        waitFor { status()?.takeIf { it == "Seen" } }

        // The customer types: a typing row closes the list; it stops, and the row goes.
        backend.customerTypes(order.id, true)
        waitFor { adapter.itemCount.takeIf { adapter.getItemViewType(it - 1) == 3 }?.let { list.findViewHolderForAdapterPosition(it - 1) } }
        backend.customerTypes(order.id, false)
        waitFor { adapter.itemCount.takeIf { it > 0 && adapter.getItemViewType(it - 1) != 3 } }
    }
}
