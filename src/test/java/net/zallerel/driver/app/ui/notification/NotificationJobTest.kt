package net.zallerel.driver.app.ui.notification

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.deeplink4.sendDeeplink
import app.notification.AppInboxDeepLinkHandler
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.inbox.CTInboxMessage
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment
import net.zallerel.driver.app.ui.notification.list.NotificationListFragment
import net.zallerel.driver.backend.Backend
import org.json.JSONObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast

/**
 * A signed-in driver opens the inbox by its deep link and sees the messages it holds, opens one (its title and
 * HTML text), deletes it there, and empties the rest with delete-all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, NotificationJobTest.Inbox::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.clevertap.android.sdk"])
class NotificationJobTest {
    /** CleverTap's App Inbox, whose servers and store can't be had: the messages it holds for the run, as the SDK stores them. */
    @Implements(CleverTapAPI::class)
    class Inbox {
        private var listener: CTInboxListener? = null

        companion object {
            val messages = ArrayList<JSONObject>()
            /** None (no account configured) until the test has an inbox for the driver. */
            var sdk: CleverTapAPI? = null
            /** What the next delete fails with (the SDK's store refusing it), if anything. */
            var deleteFailure: RuntimeException? = null
            @JvmStatic @Implementation fun getDefaultInstance(context: Context): CleverTapAPI? = sdk
        }
        @Implementation fun setCTNotificationInboxListener(listener: CTInboxListener) { this.listener = listener }
        @Implementation fun initializeInbox() { listener?.inboxDidInitialize() }
        @Implementation fun getAllInboxMessages() = ArrayList(messages.map(::CTInboxMessage))
        @Implementation fun getInboxMessageForId(id: String) = messages.firstOrNull { it["id"] == id }?.let(::CTInboxMessage)
        @Implementation fun markReadInboxMessage(message: CTInboxMessage?) { messages.find { it["id"] == message?.messageId }?.put("isRead", true) }
        @Implementation fun deleteInboxMessagesForIDs(ids: ArrayList<String>) {
            deleteFailure?.let { deleteFailure = null; throw it }
            messages.removeAll { it["id"] in ids }
        }
    }

    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    private fun message(id: String, title: String, text: String) = JSONObject(mapOf("id" to id, "date" to 1_700_000_000, "isRead" to false,
        "msg" to mapOf("content" to listOf(mapOf("title" to mapOf("text" to title), "message" to mapOf("text" to text))))))


    @Test
    fun driverReadsDeletesOneAndEmptiesInbox() {
        JobStart.prepare()
        JobStart.signIn(backend)
        for (map in backend.translations.values) map += mapOf("notification_deleteallpopup_title" to "Delete all?",
            "notification_deletepopupaccept_btn" to "Delete", "notification_emptystage_des" to "No notifications",
            "notification_header" to "Inbox")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()
        Inbox.messages += listOf(message("N1", "Bonus week", "<p>Drive 10 trips</p>"), message("N2", "Rain bonus", "Drive in rain"))
        Inbox.sdk = Shadow.newInstanceOf(CleverTapAPI::class.java)

        sendDeeplink(AppInboxDeepLinkHandler().deepLink, null)
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, started(NotificationActivity::class.java)).setup().get() as FragmentActivity
        fun <T> shown(type: Class<T>): T? = inbox.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.lastOrNull()?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast)
        fun row(title: String) = shown(NotificationListFragment::class.java)?.view?.findViewById<ViewGroup>(R.id.recycler_view)
            ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { title in texts(it) } }

        // The inbox lists both; the first opens with its title, and its HTML text goes to the web view.
        waitFor { row("Rain bonus") }
        JobStart.click(waitFor { row("Bonus week") })
        val detail = waitFor { shown(NotificationDetailFragment::class.java)?.takeIf { "Bonus week" in texts(it.view) } }
        assertTrue(shadowOf(detail.requireView().findViewById<WebView>(R.id.tv_content_web)).lastLoadDataWithBaseURL.data.contains("Drive 10 trips"))
        // Its header takes the inbox's texts (FragmentStateCallback kind 1).
        assertEquals("Inbox", waitFor { detail.binding?.includedFooter?.tvHeader?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // A delete that fails shows why and leaves the message open; a second try deletes it.
        Inbox.deleteFailure = IllegalStateException("Inbox store unavailable")
        JobStart.click(detail.requireView().findViewById(R.id.iv_filter))
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Inbox store unavailable" } }
        // Deleting it there goes back to the list, which holds the other one only.
        JobStart.click(detail.requireView().findViewById(R.id.iv_filter))
        waitFor { row("Rain bonus") }
        assertEquals(null, row("Bonus week"))

        // Delete-all asks first; once confirmed, the inbox is empty and the list says so.
        JobStart.click(shown(NotificationListFragment::class.java)!!.requireView().findViewById(R.id.iv_filter))
        val confirm = waitFor { inbox.supportFragmentManager.findFragmentByTag("DELETE_ALL_NOTIFICATION") as? DialogFragment }
        JobStart.click(waitFor { confirm.dialog?.findViewById(R.id.tv_positive) })
        waitFor { row("No notifications") }
        assertEquals(emptyList<JSONObject>(), Inbox.messages)
    }
}
