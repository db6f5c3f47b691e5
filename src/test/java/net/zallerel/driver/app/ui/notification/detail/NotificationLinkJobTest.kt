/*
 * Checks that an inbox message carrying an action link shows a button that follows the link. After
 * the app start, sign-in, location permissions and main screen, the test adds one stored message
 * whose first link holds the wallet deep link. It then makes the inbox SDK instance available. The
 * inbox deep link starts NotificationActivity, the test taps the message's row, and it then taps
 * the detail's button, whose label comes from the link's text. The test ends expecting
 * WalletActivity to have been started.
 */
package net.zallerel.driver.app.ui.notification.detail

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.deeplink4.sendDeeplink
import app.notification.AppInboxDeepLinkHandler
import app.wallet.deeplink.WalletDeepLinkHandler
import com.clevertap.android.sdk.CleverTapAPI
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.notification.NotificationActivity
import net.zallerel.driver.app.ui.notification.NotificationJobTest
import net.zallerel.driver.app.ui.notification.list.NotificationListFragment
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** An inbox message with an action: its detail shows the action's button, which follows the message's link (here the wallet's). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, NotificationJobTest.Inbox::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.clevertap.android.sdk"])
class NotificationLinkJobTest {
    /**
     * The backend URL is set while the test is constructed, before JobStart.prepare runs.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun detailButtonFollowsTheMessageLink() {
        // The order of these calls matters. The app is prepared, the driver signs in, permissions
        // are granted, and then the main screen opens.
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()
        // As CleverTap stores a message whose first link carries an Android deep link.
        NotificationJobTest.Inbox.messages += JSONObject(mapOf("id" to "N1", "date" to 1_700_000_000, "isRead" to false,
            "msg" to mapOf("content" to listOf(mapOf("title" to mapOf("text" to "Top-up bonus"), "message" to mapOf("text" to "Top up today"),
                "action" to mapOf("hasLinks" to true, "links" to listOf(mapOf("type" to "url", "text" to "Open wallet",
                    "url" to mapOf("android" to mapOf("text" to WalletDeepLinkHandler().deepLink))))))))))
        // The SDK instance is set only after the message is stored. Until then the Inbox shadow's
        // getDefaultInstance returns null.
        NotificationJobTest.Inbox.sdk = Shadow.newInstanceOf(CleverTapAPI::class.java)

        sendDeeplink(AppInboxDeepLinkHandler().deepLink, null)
        // Robolectric builds the activity from the intent the app itself launched for the inbox
        // deep link.
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, started(NotificationActivity::class.java)).setup().get() as FragmentActivity
        // The screen read here is the last child fragment of the primary navigation fragment,
        // which is the list or the detail.
        fun screen() = inbox.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
        // The row must both contain the title and be tappable before it is clicked.
        JobStart.click(waitFor { (screen() as? NotificationListFragment)?.view?.findViewById<ViewGroup>(R.id.recycler_view)
            ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { "Top-up bonus" in texts(it) && JobStart.tappable(it) } } })

        // The test waits until btn_continue is shown, because the button only becomes visible once
        // the detail is ready.
        val button = waitFor { (screen() as? NotificationDetailFragment)?.view?.findViewById<View>(R.id.btn_continue)?.takeIf { it.isShown } }
        // The button's label is the link's "text" value.
        assertEquals("Open wallet", button.findViewById<TextView>(R.id.tv_accept).text.toString())
        JobStart.click(button)
        // The click is expected to have started WalletActivity, the target of the link's wallet
        // deep link.
        started(WalletActivity::class.java)
    }
}
