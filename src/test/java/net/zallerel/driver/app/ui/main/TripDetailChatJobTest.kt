/*
 * Creates a finished order for the driver in the Backend with two stops that carry a phone number.
 * It opens that order's trip detail through the invoice deep link, passing the order and fee ids.
 * It then taps the chat control on the first contact row that shows one. The started ChatActivity
 * intent must name the order and the order's customer.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import androidx.core.os.bundleOf
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.app.ui.trip.fragment.adapter.ContactTripViewItem
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Trip detail: a trip completed within the day shows a chat button at the stop with the customer's phone; tapping it
 * opens the chat with the customer about that order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripDetailChatJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverChatsAboutCompletedTrip() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // Both stops carry a phone number, which the contact row needs before it shows chat; the
        // latitudes differ so the stops are two distinct points.
        val order = backend.finished(driver.phone, listOf(
            mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "A", "phone_number" to "0900000000"),
            mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "B", "phone_number" to "0900000000")))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to order.id, "PARAM_FEE_ID" to order.feeId))
        // Finds the first contact item with chat shown, scrolls to it and waits until its holder
        // is bound; an index of -1 while the list is empty gives no holder and another pass.
        val row = waitFor {
            val rows = find<TripDetailFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList?.indexOfFirst { it is ContactTripViewItem && it.isShowChat } ?: -1
            // No item animations: a scroll while the list's add animations run can recycle a holder twice.
            if (index >= 0) rows?.apply { itemAnimator = null }?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }
        // The click goes to the flow_chat view inside the row, not to the row itself.
        JobStart.click(row.findViewById(R.id.flow_chat))

        val chat = JobStart.started(ChatActivity::class.java)
        assertEquals(order.id, chat.getStringExtra(ChatActivity.EXTRA_ORDER_ID))
        // The customer map's id is compared as-is with a string extra, so this passes only if the
        // Backend stores that id as a String.
        assertEquals(order.customer["id"], chat.getStringExtra(ChatActivity.EXTRA_FROM_USER_ID))
    }
}
