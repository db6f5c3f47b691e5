package net.zallerel.driver.app.ui.main

import android.Manifest
import app.ui3.ChildQrOrderFragment
import android.animation.ValueAnimator
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.PrimaryMoreViewItem
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * QR receipt: a completed trip's detail (the history row sends its invoice link) opens the receipt, a pager of QR
 * tabs (ChildQrOrderFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class QrReceiptJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun receiptRowOpensQrPager() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val order = backend.finished(driver.phone, listOf(mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "A"),
            mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "B")))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)

        sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to order.id, "PARAM_FEE_ID" to order.feeId))
        val row = waitFor {
            val rows = JobStart.find<TripDetailFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            val index = (rows?.adapter as? MultiAdapter)?.currentList?.indexOfFirst { it is PrimaryMoreViewItem && it.id == "ID_QR_CODE" } ?: -1
            if (index >= 0) rows?.scrollToPosition(index)
            rows?.findViewHolderForAdapterPosition(index)?.itemView
        }
        row.performClick()
        waitFor { JobStart.find<ChildQrOrderFragment>(main.supportFragmentManager)?.view }
    }
}
