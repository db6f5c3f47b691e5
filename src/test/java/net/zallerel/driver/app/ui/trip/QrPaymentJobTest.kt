package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.queue.Resource
import app.resources2.ResourceIds
import app.trip.items.NavigationHelper
import app.map.location.LocationLiveData
import java.time.Duration
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.OrderTransaction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** At the end of a trip paid by QR the driver builds the payment QR from the bill; the VietQR screen shows the
 * backend's transaction and its QR. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class QrPaymentJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverBuildsThePaymentQrAtTheTripsEnd() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain(displayContext = true)
        val order = JobStart.acceptOffer(backend, driver)
        order.paymentMethod = "qr"

        val here = Location("fused").apply { latitude = 10.7800; longitude = 106.7000 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        val trip = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        val screen = waitFor { trip.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }
        fun click(view: () -> View?) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the buttons' debounce
            waitFor { view()?.takeIf { it.isShown } }.performClick()
        }
        fun press(done: () -> Boolean) {
            click { screen.findViewById(R.id.frame_action) }
            waitFor { synchronized(backend) { done() }.takeIf { it } }
            waitFor { screen.findViewById<View>(R.id.progress_bar).takeIf { !it.isShown } }
        }
        press { order.points[0]["status"] == "ARRIVED" }
        press { order.points[0]["status"] == "COMPLETED" }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            screen.findViewById<TextView>(R.id.tv_price_value).text.takeIf { it.isNotEmpty() }
        }
        press { shown<PaymentFragment>(trip) != null }

        // The bill is ready once the payment methods it offers are loaded (the action compares the order's method with them).
        val payments = ViewModelProvider(trip)[PaymentGlobalViewModel::class.java]
        waitFor { payments.paymentMethodState.value as? Resource.Success }

        // On a QR order the bill's action builds the QR: the backend opens a POS transaction for the fare.
        click { shown<PaymentFragment>(trip)?.view?.findViewById(R.id.frame_action) }
        val built = waitFor { payments.transaction.value?.takeIf { it.first == "CHECK_BUILD_QR" }?.second?.contentCache as? Resource.Success }
        val transaction = built.data as OrderTransaction
        synchronized(backend) {
            assertEquals(order.transaction?.get("transaction_id"), transaction.transactionId)
            assertEquals("qr", order.transaction?.get("method"))
            assertEquals("PROCESSING", order.transaction?.get("status"))
        }
        // A "qr" client opens the VietQR screen: the navigation the build-QR result handler
        // (PaymentActionHandler, out of the build) makes.
        NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(shown<PaymentFragment>(trip)!!),
            ResourceIds.action_global_vietQrPaymentFragment, bundleOf("RESPONSE" to transaction))
        // The screen shows the transaction and draws the QR of the client's payment link.
        val qr = waitFor { shown<VietQrPaymentFragment>(trip)?.view }
        waitFor { JobStart.texts(qr).takeIf { transaction.transactionId in it } }
        waitFor { shown<VietQrPaymentFragment>(trip)?.binding?.qrImage?.drawable }
        assertEquals(false, synchronized(backend) { order.paid })
    }

    private inline fun <reified T : Fragment> shown(trip: TripActivity) = trip.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.isResumed }
}
