package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.trip.promotion.InputCustomerPhoneDialog
import app.ui.fragment.InputCustomerOtpDialog
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.Order
import net.zallerel.driver.backend.book
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A trip whose customer the app doesn't know: at the bill's promotions the driver adds the customer by phone; the code
 * the customer is sent confirms them, and their vouchers are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CustomerPhoneJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverAddsTheCustomerByPhoneForTheirVouchers() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        backend.translations.values.forEach { it += mapOf("promotion_addcustomerphone_btn" to "Add customer",
            "promotion_inputphonenext_btn" to "Next", "promotion_inputphoneback_btn" to "Back") }
        JobStart.openMain()
        val order = acceptWalkInOffer(driver)

        val trip = TripScreen(backend)
        val payment = trip.toPayment(order)
        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_PROMOTION) }
        fun promotions() = trip.shown<PromotionFragment>()

        // With no customer the list offers to add one; the phone sheet opens.
        trip.click { promotions()?.view?.let { rows(it.findViewById(R.id.recycler_view)) }?.firstOrNull { (it as? TextView)?.text == "Add customer" } }
        val phoneSheet = waitFor { promotions()?.childFragmentManager?.fragments?.filterIsInstance<InputCustomerPhoneDialog>()?.firstOrNull()?.takeIf { it.view != null } }
        phoneSheet.requireView().findViewById<EditText>(R.id.edt_input).setText("0901234567")
        trip.click { phoneSheet.view?.findViewById(R.id.tv_positive) }

        // The customer is sent a code; the code sheet takes it.
        val code = waitFor { synchronized(backend) { backend.otps.entries.firstOrNull { it.key.endsWith("901234567") }?.value?.first } }
        val otpSheet = waitFor { JobStart.find<InputCustomerOtpDialog>(phoneSheet.childFragmentManager)?.view }
        otpSheet.findViewById<EditText>(R.id.pin_view).setText(code)

        // The confirmed customer's vouchers are listed, and both sheets are gone.
        waitFor { promotions()?.view?.let { rows(it.findViewById(R.id.recycler_view)) }
            ?.firstOrNull { (it as? TextView)?.text?.startsWith("WELCOME") == true } }
        assertNull(JobStart.find<InputCustomerPhoneDialog>(promotions()!!.childFragmentManager))
    }

    /** The text views of [list]'s rows. */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).flatMap { row ->
        fun all(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
        all(list.getChildAt(row))
    }

    /** JobStart.acceptOffer for an order booked without a customer account (the customer's name only). */
    private fun acceptWalkInOffer(driver: Backend.Driver): Order {
        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        synchronized(backend) { order.customer = mapOf("name" to "Walk-in") }
        JobStart.deliver(driver.pushes.single())
        JobStart.click(JobStart.openOffer().findViewById<View>(R.id.frame_action))
        return order
    }
}
