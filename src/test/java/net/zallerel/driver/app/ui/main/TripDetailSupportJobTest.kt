package net.zallerel.driver.app.ui.main

import android.content.Intent
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Trip detail: the support button at the list's end dials the operator's hotline (CallOrRejectActionHandler). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class TripDetailSupportJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun supportButtonCallsTheOperator() {
        val (_, _, row) = tripDetailItemRow(backend) { it is ActionTripViewItem }
        // The hotline the button reads (the login screen stores the chosen country's; this sign-in skips that screen).
        JobStart.app.authSharedPrefs.setHotline("19001234")
        JobStart.click(row)
        val dial = waitFor { shadowOf(JobStart.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL } }
        assertEquals("tel:19001234", dial.dataString)
    }
}
