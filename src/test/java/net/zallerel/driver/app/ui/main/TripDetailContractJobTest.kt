package net.zallerel.driver.app.ui.main

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.app.ui.webview.WebActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Trip detail: with the operator's `electronic_contract_config` on, the e-contract row opens the order's contract
 * page (ElectronicContractHandler). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class TripDetailContractJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url; it.tripDetailLinks = true }

    @After
    fun stop() = backend.close()

    @Test
    fun contractRowOpensTheOrdersContract() {
        val (_, order, row) = tripDetailItemRow(backend) { (it as? MoreViewItem)?.id == "ID_ELECTRONIC_CONTRACT" }
        JobStart.click(row)
        val web = JobStart.started(WebActivity::class.java)
        assertEquals(backend.url + "web/contract/${order.id}", web.getStringExtra("PARAM_URL"))
    }
}
