package net.zallerel.driver.app.ui.main

import app.ui3.ChildQrOrderFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * QR receipt: a completed trip's detail (the history row sends its invoice link) opens the receipt, a pager of QR
 * tabs (ChildQrOrderFragment), the first the order's receipt link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class QrReceiptJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun receiptRowOpensQrPager() {
        val (main, order, row) = JobStart.tripDetailRow(backend, "ID_QR_CODE")
        JobStart.click(row)
        // The first tab's QR holds the receipt link of this order (the config's link with its id).
        val qr = waitFor { JobStart.find<ChildQrOrderFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        assertTrue(order.id in qr.requireArguments().getString("DATA")!!)
    }
}
