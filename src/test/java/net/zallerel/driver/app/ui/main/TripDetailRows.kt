package net.zallerel.driver.app.ui.main

import android.Manifest
import android.animation.ValueAnimator
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.Order
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.robolectric.Shadows.shadowOf

/** A signed-in driver's completed trip, its detail opened through the invoice link (as JobStart.tripDetailRow), and
 * the first row whose item [matches] scrolled into view. */
fun tripDetailItemRow(backend: Backend, matches: (Any?) -> Boolean): Triple<MainActivity, Order, View> {
    JobStart.prepare()
    val driver = JobStart.signIn(backend)
    val order = backend.finished(driver.phone, listOf(mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "A"),
        mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "B")))
    shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val main = JobStart.openMain()
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)
    sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to order.id, "PARAM_FEE_ID" to order.feeId))
    return Triple(main, order, waitFor {
        val rows = JobStart.find<TripDetailFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
        val index = (rows?.adapter as? MultiAdapter)?.currentList?.indexOfFirst(matches) ?: -1
        if (index >= 0) rows?.apply { itemAnimator = null }?.scrollToPosition(index)
        rows?.findViewHolderForAdapterPosition(index)?.itemView
    })
}
