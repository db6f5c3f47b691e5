/*
 * Opens the invoice deep link with an order id the Backend doesn't know. It checks that the trip
 * detail screen goes away and that a toast shows the backend's error text. A lifecycle callback
 * registered on the main activity's fragment manager records each TripDetailFragment whose view is
 * created. That record lets the test inspect the screen even after it has been removed.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.deeplink4.sendDeeplink
import app.nav.invoice.InvoiceDetailDeepLink
import java.util.concurrent.CopyOnWriteArrayList
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Trip detail whose order the backend can't give (a link to a trip that isn't the driver's): the screen shows the
 * backend's error and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripDetailErrorJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun unknownTripShowsTheErrorAndCloses() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        val opened = CopyOnWriteArrayList<Fragment>()
        // The true flag registers recursively, so a TripDetailFragment is recorded even when it is
        // hosted in a child fragment manager rather than directly in the activity's.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is TripDetailFragment) opened += f
            }
        }, true)

        sendDeeplink(InvoiceDetailDeepLink().deepLink, bundleOf("order_id" to "not-mine"))
        // singleOrNull needs exactly one detail view to have been created; none or a second one
        // keeps the result null, and isAdded false means that screen was removed after showing.
        waitFor { opened.singleOrNull()?.takeIf { !it.isAdded } }
        // Matches the latest toast's text exactly, so the Backend's error message for an unknown
        // order must be this string.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Order not found" } }
    }
}
