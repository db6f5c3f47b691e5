package net.zallerel.driver.app.ui.trip

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.voucher.glue.EnterVoucherCodeDialog
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** At the trip's end the customer has a voucher code: the driver keys it in from the bill's promotions, and the bill drops by its discount. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PromotionJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverAppliesTheCustomersVoucherCode() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.balance = 100_000.0
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        backend.translations.values.forEach { it += mapOf("promotion_keyin_hint" to "Enter a code", "promotion_usenow_btn" to "Use now") }
        JobStart.openMain()
        val order = JobStart.acceptOffer(backend, driver)

        val trip = TripScreen(backend)
        trip.toPayment(order)
        val payment = trip.shown<PaymentFragment>()!!
        val fare = order.total

        // The bill's "add promotion" row opens the promotions.
        trip.click { trip.billRow(payment, PaymentViewModel.ACTION_ID_PROMOTION) }
        // The customer's vouchers are listed; one's details show on its own screen.
        fun promotions() = trip.shown<PromotionFragment>()?.view
        trip.click { promotions()?.let { row(it.findViewById(R.id.recycler_view), "WELCOME") }?.findViewById(R.id.tvViewDetail) }
        val detail = waitFor { trip.shown<PromotionDetailFragment>()?.view }
        assertEquals("WELCOME", waitFor { detail.findViewById<TextView>(R.id.tv_name).text?.toString()?.takeIf { it.isNotEmpty() } })
        trip.click { detail.findViewById(R.id.btn_back) }

        // The code field opens the code sheet; the code typed and sent finds the voucher, and picking it chooses it.
        trip.click { promotions()?.findViewById(R.id.tv_search) }
        val sheet = waitFor { trip.shown<PromotionFragment>()?.childFragmentManager?.fragments
            ?.filterIsInstance<EnterVoucherCodeDialog>()?.firstOrNull()?.view }
        val code = sheet.findViewById<EditText>(R.id.edt_input)
        code.setText("WELCOME")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        trip.click { row(sheet.findViewById(R.id.rcv_voucher), "WELCOME") }
        // "Use now" applies the chosen code to the fare.
        trip.click { promotions()?.findViewById(R.id.v_accept) }

        // The backend takes the code for the fee; the driver is back on the bill, which shows the discounted fare.
        waitFor { synchronized(backend) { order.promoCode == "WELCOME" }.takeIf { it } }
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            payment.binding?.cashInclude?.value?.text?.takeIf { payment.isResumed && it == "${fare - 10_000.0}" }
        }
        assertEquals(fare - 10_000.0, synchronized(backend) { order.pay }, 0.0)
    }

    /** The row of [list] whose title starts with [name] (the code sheet titles a voucher with its short description). */
    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.startsWith(name) == true }
}
