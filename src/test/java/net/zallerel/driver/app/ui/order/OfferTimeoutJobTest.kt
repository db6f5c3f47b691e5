/*
 * Runs the whole app against a local Backend and signs in an online driver who gets an offer by
 * push. It then builds the OrderActivity from the intent the app started and polls its countdown
 * view. The polling helper moves the Robolectric main looper forward in step with real time, so
 * timers posted on the main looper fire at about their real pace while network threads run.
 */
package net.zallerel.driver.app.ui.order

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** An online driver lets an order offer's 30 s window run out untouched: the countdown reaches 0 and the offer closes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class OfferTimeoutJobTest {
    /**
     * Runs again for each test, so StartTest.backendUrl points at this test's server before
     * JobStart.prepare.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /**
     * Each round moves the main looper 100 ms and runs its due tasks, asks next, then sleeps 20 ms
     * so background threads can progress. It returns the first non-null answer and throws
     * AssertionError once millis of wall time pass.
     */
    private fun <T> tickUntil(millis: Long, next: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun offerClosesWhenItsCountdownRunsOut() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()
        JobStart.offerByPush(backend, driver)

        val screen: Activity = Robolectric.buildActivity(OrderActivity::class.java, started(OrderActivity::class.java)).setup().get()
        // The count down ticks once a second of real time (the looper clock is moved on with it), from 30 s to 0.
        val countDown = tickUntil(20_000) { screen.findViewById<TextView>(R.id.tv_count_down)?.takeIf { it.isShown && it.text.toString().toLong() < 30 } }
        // The screen must still be open once the count has dropped below 30.
        assertTrue(!screen.isFinishing)
        // Waiting 45 s of wall time leaves room for the rest of the 30 s window.
        tickUntil(45_000) { screen.isFinishing.takeIf { it } }
        // countDown is the view found earlier; reading "0" when the screen finishes shows that it
        // closed only after the count ran out.
        assertTrue(countDown.text.toString(), countDown.text.toString() == "0")
    }
}
