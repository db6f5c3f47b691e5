package net.zallerel.driver.app.ui.main

import android.Manifest
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.ui.observers.OrderHistoryChildFragment
import history.HistoryNavigationDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.finished
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Order history, load more: a driver with twelve completed trips opens the history; its tab shows the first page of
 * ten, and scrolling to the list's end (its load-more row) brings the next page after the last trip shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OrderHistoryLoadMoreJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val trips = (1..12).map {
            backend.finished(driver.phone, listOf(mapOf("latitude" to 10.80, "longitude" to 106.7, "address" to "Start $it"),
                mapOf("latitude" to 10.82, "longitude" to 106.7, "address" to "End $it")))
        }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 0f)

        sendDeeplink(HistoryNavigationDeepLink().deepLink, null)
        val tab = waitFor { JobStart.find<OrderHistoryChildFragment>(main.supportFragmentManager)
            ?.takeIf { it.viewModel.status.value == OrderDetail.Status.COMPLETED } }
        val list = waitFor { tab.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        fun shown() = (list.adapter as MultiAdapter).currentList.filterIsInstance<OrderHistoryViewItem>().map { it.id }
        // The first page: the ten newest trips.
        assertEquals(trips.reversed().take(10).map { it.id }, waitFor { shown().takeIf { it.size == 10 } })

        // Scrolled to its end, the list asks for the trips after the last one shown.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        assertEquals(trips.reversed().map { it.id }, waitFor { shown().takeIf { it.size == 12 } })
    }
}
