package net.zallerel.driver.app.ui.trip

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An order booked on the operator's portal, whose customer may get an e-receipt (the country's
 * `electronic_receipt_config` gives its link): the bill shows the receipt box, which the driver ticks, and the completed
 * trip shows the order's receipt. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class EReceiptAtCompletionJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun completedTripShowsTheOrdersReceipt() {
        backend.translations.values.forEach { it += mapOf("billing_issuereceipt_btn" to "Issue e-receipt") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0 // covers the commission the stand-in takes for a cash trip
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain(displayContext = true)
        val order = JobStart.acceptOffer(backend, driver)
        synchronized(backend) { order.source = "admin_portal" }
        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)

        val box = waitFor { payment.binding?.checkBoxInclude?.takeIf { it.checkText.text == "Issue e-receipt" } }
        trip.click { box.root }
        waitFor { box.checkIcon.takeIf { it.isSelected } }
        trip.click { payment.view?.findViewById(R.id.frame_action) }

        // The completed order closes the trip screen; the main screen shows the order's receipt.
        waitFor { trip.activity.isFinishing.takeIf { it } }
        assertEquals("COMPLETED", synchronized(backend) { order.status })
        val receipt = waitFor { find<EReceiptDialogFragment>(main.supportFragmentManager) }
        assertEquals(backend.url + "receipt/" + order.id, receipt.arguments?.getString("URL"))
    }
}
