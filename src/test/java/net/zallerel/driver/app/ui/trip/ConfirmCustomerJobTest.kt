package net.zallerel.driver.app.ui.trip

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui4.NavigationSlideKt
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * After the pick-up of a taxi trip the driver checks the customer on the end-of-trip form (phone and name from the
 * order), writes the customer's name and confirms it: the taxi ride is ended at the backend with that name and the bill
 * opens. No built code opens the form yet (the trip's own navigation to it is not in the tree), so the test takes the
 * trip graph's action to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ConfirmCustomerJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverConfirmsTheCustomerAndGetsTheBill() {
        backend.translations.values.forEach {
            it += mapOf("endtrip_header" to "Customer details", "endtrip_confirm_btn" to "Confirm", "endtrip_phonenumber_title" to "Phone")
        }
        val (_, order) = JobStart.onTrip(backend)
        val trip = TripScreen(backend)
        trip.press { order.points[0]["status"] == "ARRIVED" }
        trip.press { order.points[0]["status"] == "COMPLETED" }

        val host = trip.activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        NavigationSlideKt.navigateWithSlideAnimations(host.navController, R.id.action_global_confirmCustomerFragment, null, 62)
        val form = waitFor { trip.shown<ConfirmCustomerFragment>()?.view }
        assertEquals("Customer details", waitFor { form.findViewById<TextView>(R.id.tv_header).text?.toString()?.takeIf { it.isNotEmpty() } })
        // The form holds the order's customer: the phone (read-only) and the name.
        val rows = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            JobStart.texts(form.findViewById(R.id.recycler_view)).takeIf { "0900000000" in it }
        }
        assertTrue(rows.toString(), "Customer" in rows)
        assertEquals("Confirm", waitFor { form.findViewById<TextView>(R.id.tv_accept).text?.toString()?.takeIf { it.isNotEmpty() } })

        // The driver writes the customer's name; confirming ends the taxi ride at the backend with it, and the fare
        // opens the bill.
        form.findViewById<RecyclerView>(R.id.recycler_view).children
            .single { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Customer" }
            .findViewById<EditText>(R.id.edt_input).setText("Minh Anh")
        trip.click { form.findViewById(R.id.v_accept) }
        waitFor { trip.shown<PaymentFragment>()?.view }
        assertEquals("Minh Anh", order.customer["name"])
    }
}
