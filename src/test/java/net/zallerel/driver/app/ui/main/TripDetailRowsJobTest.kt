package net.zallerel.driver.app.ui.main

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripDetailViewItem
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A completed trip's detail (opened through the invoice link): its support button dials the operator's hotline
 * (CallOrRejectActionHandler); with the operator's `report_problem` link, the report row opens the report centre's page
 * for the order (ReportActionClickHandler) with the token and without the web screen's header; with its
 * `electronic_contract_config` on, the e-contract row opens the order's contract page (ElectronicContractHandler).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripDetailRowsJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url; it.tripDetailLinks = true }

    @After
    fun stop() = backend.close()

    @Test
    fun supportReportAndContractRows() {
        backend.translations.values.forEach { it["orderhistorydetail_header"] = "Trip detail" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val order = backend.finished(driver.phone, listOf(mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "A"),
            mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "B")))
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
        sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to order.id, "PARAM_FEE_ID" to order.feeId))
        // The first row whose item matches, scrolled into view.
        fun row(matches: (Any?) -> Boolean): View = waitFor {
            val rows = JobStart.find<TripDetailFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList?.indexOfFirst(matches) ?: -1
            if (index >= 0) rows?.apply { itemAnimator = null }?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }

        // The screen's title, from the texts, in its toolbar (FragmentStateCallback kind 4).
        assertEquals("Trip detail", waitFor { JobStart.find<TripDetailFragment>(main.supportFragmentManager)?.binding
            ?.actionInclude?.tvHeader?.text?.toString()?.takeIf { it.isNotEmpty() } })

        // The hotline the button reads (the login screen stores the chosen country's; this sign-in skips that screen).
        JobStart.app.authSharedPrefs.setHotline("19001234")
        JobStart.click(row { it is ActionTripViewItem })
        val dial = waitFor { shadowOf(JobStart.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:19001234", dial.dataString)

        JobStart.click(row { (it as? ActionTripDetailViewItem)?.id == "REPORT" })
        val report = JobStart.started(WebActivity::class.java)
        assertEquals(backend.url + "web/report?order_id=${order.id}&type=order", report.getStringExtra("PARAM_URL"))
        assertTrue(report.getBooleanExtra("PARAM_NEED_TOKEN", false))
        assertTrue(report.getBooleanExtra("PARAM_HIDE_HEADER", false))

        JobStart.click(row { (it as? MoreViewItem)?.id == "ID_ELECTRONIC_CONTRACT" })
        assertEquals(backend.url + "web/contract/${order.id}", JobStart.started(WebActivity::class.java).getStringExtra("PARAM_URL"))
    }
}
