/*
 * Checks that the favourite destination screen reflects the day's count from the driver's setting.
 * With used set to 2, the screen opened through openFavoriteDestination must show Used 2/2 today
 * and have its search field disabled.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Favourite destination over its daily quota: the screen shows the uses out of the allowed ones and its search is
 * off, so no further destination can be picked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FavoriteQuotaJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun usedUpQuotaTurnsTheSearchOff() {
        // With used at 2, the expected text Used 2/2 today implies a max_use of 2 here, so the
        // quota is used up.
        backend.translations.values.forEach { it += mapOf("favdes_usetime_des" to "Used {used}/{max_use} today") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        @Suppress("UNCHECKED_CAST")
        (driver.setting["favorite_destination"] as MutableMap<String, Any?>)["used"] = 2
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val screen = openFavoriteDestination(main)
        val binding = waitFor { screen.binding?.takeIf { it.tvCancel.text.toString() == "Used 2/2 today" } }
        // This is read only after the text has matched, so the quota is already applied to the
        // screen.
        assertFalse(binding.etSearch.isEnabled)
    }
}
