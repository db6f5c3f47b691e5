package net.zallerel.driver.app.ui.main

import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.income.IncomeFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Income: a completed trip's detail (the history row sends its invoice link) opens the income breakdown, which shows
 * the net income the stand-in's billing gives, and a toll's commission under its name (on a phone-tall screen, so
 * that the whole breakdown is laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class IncomeJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverOpensIncomeOfCompletedTrip() {
        val (main, order, row) = JobStart.tripDetailRow(backend, "")
        order.surcharges = listOf(mapOf("type" to "TOLL", "value" to 20_000.0))
        order.surcharge = 20_000.0
        JobStart.click(row)
        val texts = waitFor { JobStart.find<IncomeFragment>(main.supportFragmentManager)?.view?.let { JobStart.texts(it) }
            ?.takeIf { "${order.total - order.commission}" in it } }
        // The toll's commission row: its display name and the share taken on it.
        assertEquals(money(4_000.0), texts[texts.indexOf("Toll") + 1])
    }
}
