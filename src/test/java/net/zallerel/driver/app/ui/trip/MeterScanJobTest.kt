package net.zallerel.driver.app.ui.trip

import android.Manifest
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.scan.ScanCallbackHandler
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A trip priced by the taxi meter (MUHD): the trip screen tells the driver so; at the drop-off its button opens the
 * QR scan, and the meter's QR ends the trip at the price service, which bills the fare.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class MeterScanJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverScansTheMeterAtTheDropOff() {
        backend.translations.values.forEach { it += mapOf("popup_mhud_des" to "Scan the meter's QR at the drop-off",
            "popup_mhud_btn" to "Understood", "mhud_header" to "Scan the meter") }
        val (_, order) = JobStart.onTrip(backend, "RIDE-TAXI", Manifest.permission.CAMERA)
        order.pricingMode = "MUHD"

        val trip = TripScreen(backend)
        // The notice of a meter-priced trip.
        val notice = waitFor { trip.activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstOrNull { "Scan the meter's QR at the drop-off" in JobStart.texts(it.dialog?.window?.decorView) }?.dialog }
        trip.click { notice.findViewById(R.id.tv_positive) }
        trip.press { order.points[0]["status"] == "ARRIVED" }
        trip.press { order.points[0]["status"] == "COMPLETED" }

        // At the drop-off the button opens the scan.
        trip.click { trip.screen.findViewById(R.id.frame_action) }
        val scan = waitFor { trip.shown<ScanFragment>()?.takeIf { it.binding != null } }
        val binding = scan.binding!!
        waitFor { binding.titleView.text.takeIf { it.isNotEmpty() } }
        assertEquals("Scan the meter", binding.titleView.text.toString())
        // The camera reads the meter's QR (the code scanner's decode callback, as the screen sets it up).
        ScanCallbackHandler(scan, CodeScanner(scan.requireContext(), binding.scannerView))
            .onDecoded(Result("""{"vin_number":"VIN42","meter_fee":61000}""", null, null, BarcodeFormat.QR_CODE))

        waitFor { synchronized(backend) { order.meterReading?.get("vin_number") == "VIN42" }.takeIf { it } }
        assertEquals(order.id, synchronized(backend) { order.meterReading?.get("order_id") })
        // The scan closes and the trip's bill is the one the price service made for the reading.
        waitFor { (trip.shown<ScanFragment>() == null).takeIf { it } }
        val payments = ViewModelProvider(trip.activity)[PaymentGlobalViewModel::class.java]
        waitFor { payments.payment.value?.takeIf { it.orderId == order.id } }
    }
}
