package net.zallerel.driver.app.ui.main

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripDetailViewItem
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trip detail: with the operator's `report_problem` link, the report row opens the report centre's page for the
 * order (ReportActionClickHandler), with the token and without the web screen's header. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class TripDetailReportJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url; it.tripDetailLinks = true }

    @After
    fun stop() = backend.close()

    @Test
    fun reportRowOpensTheReportCentre() {
        val (_, order, row) = tripDetailItemRow(backend) { (it as? ActionTripDetailViewItem)?.id == "REPORT" }
        JobStart.click(row)
        val web = JobStart.started(WebActivity::class.java)
        assertEquals(backend.url + "web/report?order_id=${order.id}&type=order", web.getStringExtra("PARAM_URL"))
        assertTrue(web.getBooleanExtra("PARAM_NEED_TOKEN", false))
        assertTrue(web.getBooleanExtra("PARAM_HIDE_HEADER", false))
    }
}
