package net.zallerel.driver.app.ui.chat

import android.Manifest
import android.app.Activity
import net.zallerel.driver.app.R
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.customerSays
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.ConfirmDialogFragment
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** During an accepted order the driver opens the chat from the trip screen, reads the customer's message, has it
 * translated, and answers; when the network goes and its internet probe gets no answer, the chat tells the driver in a
 * popup whose button reloads it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChatJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverChatsWithTheCustomerOfTheTrip() {
        JobStart.prepare()
        for (texts in backend.translations.values) texts += mapOf("popup_lostconnection_title" to "Connection lost",
            "popup_lostconnection_des" to "Check your network", "popup_lostconnection_btn" to "Reload")
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        backend.translations.values.forEach { it["chat_button_translate"] = "Translate" } // the translation toggle's label
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()

        val order = JobStart.offerByPush(backend, driver)

        val screen = JobStart.openOffer()
        assertEquals(order.id, screen.intent.getStringExtra("order_id"))
        JobStart.click(screen.findViewById<android.view.View>(R.id.frame_action))

        val trip: Activity = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        // The customer writes in another language than the app's: a text the chat service knows in both.
        val language = app.authSharedPrefs.language
        val customerLanguage = backend.translations.keys.first { it != language }
        backend.translations[customerLanguage]!!["chat_sample_gate"] = "Toi o cong 2"
        backend.translations[language]!!["chat_sample_gate"] = "I am at gate 2"
        backend.customerSays(order.id, "Toi o cong 2")
        // The chat row of the trip sheet (TripFragment.openChat) opens the chat with the order's customer.
        JobStart.click(waitFor { trip.findViewById<View>(R.id.flow_chat) })

        val chat: Activity = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        val list = waitFor { chat.findViewById<RecyclerView>(R.id.rcvMessage)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        val row = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasText("Toi o cong 2") } }
        // Its translation toggle asks the chat service for the message in the app's language (no retry before a try).
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvRetryTranslation).visibility)
        JobStart.click(row.findViewById<View>(R.id.tvTranslation))
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasText("I am at gate 2") } }
        chat.findViewById<EditText>(R.id.edtMessage).setText("On my way")
        JobStart.click(chat.findViewById<View>(R.id.icSend))
        assertEquals("On my way", waitFor { synchronized(backend) { backend.chats[order.id]?.messages?.lastOrNull { it["from"] == driver.id } }?.get("msg") })

        // The chat hears of a network through the callback it registered: its internet probe asks the stand-in (the
        // setting outside.url points the probe's hosts there), which answers, and no popup shows.
        val connectivity = chat.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        val shared = ViewModelProvider(chat as FragmentActivity)[ChatShareViewModel::class.java]
        waitFor { shared.internetConnectedLive.value?.takeIf { it } }
        val chatScreen = chat.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ChatFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(chatScreen.childFragmentManager.findFragmentByTag("KEY_REQUEST_RELOADS"))
        // The network goes and nothing answers the probe: the chat closes its socket and tells the driver in a popup
        // that only its button closes.
        backend.internet = false
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        val popup = waitFor { (chatScreen.childFragmentManager.findFragmentByTag("KEY_REQUEST_RELOADS") as? ConfirmDialogFragment)?.view }
        assertEquals(listOf("Connection lost", "Check your network", "Reload"),
            listOf(R.id.tv_title, R.id.tv_value, R.id.tv_positive).map { popup.findViewById<TextView>(it).text.toString() })
        waitFor { synchronized(backend) { backend.chats[order.id]?.sockets?.isEmpty()?.takeIf { it } } }
        JobStart.click(popup.findViewById(R.id.tv_positive))
        waitFor { (chatScreen.childFragmentManager.findFragmentByTag("KEY_REQUEST_RELOADS") == null).takeIf { it } }
        // Its button reloads the chat: the socket joins the room again and the customer's next message shows.
        waitFor { synchronized(backend) { backend.chats[order.id]?.sockets?.isNotEmpty()?.takeIf { it } } }
        backend.customerSays(order.id, "Gate 2, blue car")
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasText("Gate 2, blue car") } }
    }

    private fun View.hasText(text: String): Boolean = this is android.widget.TextView && this.text.toString() == text ||
        this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
