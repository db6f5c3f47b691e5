/*
 * Signs in an online driver, delivers an offer by push and opens the OrderActivity the app
 * started. The driver then taps the close icon. A CleverTap shadow collects the events the app
 * pushes, so the test can find the reject event and its order id. Then it waits for the screen to
 * finish and for the backend to drop the offer.
 */
package net.zallerel.driver.app.ui.order

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import com.clevertap.android.sdk.CleverTapAPI
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/** An online driver rejects an order offer: CleverTap gets the reject event, the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, OrderRejectJobTest.Events::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.clevertap.android.sdk"])
class OrderRejectJobTest {
    /** CleverTap with an account configured (its servers can't be had): the events the app pushes. */
    @Implements(CleverTapAPI::class)
    class Events {
        /**
         * Static state, so it outlives a single test in the same JVM.
         */
        companion object {
            /**
             * Every pushEvent call appends here; pushed and read only under a lock on the list,
             * since pushes may come from other threads than the test's.
             */
            val pushed = ArrayList<Pair<String, Map<String, Any?>>>()
            /**
             * Created once, at the first getDefaultInstance call; every later call returns the
             * same object.
             */
            private val sdk by lazy { Shadow.newInstanceOf(CleverTapAPI::class.java) }
            /**
             * Ignores the context and hands the app the one shadow-backed instance.
             */
            @JvmStatic @Implementation fun getDefaultInstance(@Suppress("UNUSED_PARAMETER") context: Context): CleverTapAPI? = sdk
        }
        /**
         * Records the event name with its properties in call order.
         */
        @Implementation fun pushEvent(name: String, properties: Map<String, Any?>) { synchronized(pushed) { pushed += name to properties } }
    }

    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun onlineDriverRejectsOffer() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()

        // The returned order is the backend's record, so its offeredTo can be watched below.
        val order = JobStart.offerByPush(backend, driver)

        val screen: Activity = Robolectric.buildActivity(OrderActivity::class.java, started(OrderActivity::class.java)).setup().get()
        // Taps the close icon only once it is shown, so the tap is not lost on a view still
        // hidden.
        JobStart.click(waitFor { screen.findViewById<View>(R.id.iv_close)?.takeIf { it.isShown } })

        // The newest event of that name, so events left from earlier pushes don't match.
        val event = waitFor { synchronized(Events.pushed) { Events.pushed.lastOrNull { it.first == "acceptorder_reject_click" } } }
        assertEquals(order.id, event.second["order_id"])
        // The screen must close after the reject.
        waitFor { screen.isFinishing.takeIf { it } }
        // The rejection reaches the backend: the order is no longer offered to the driver.
        waitFor { Unit.takeIf { synchronized(backend) { order.offeredTo } == null } }
    }
}
