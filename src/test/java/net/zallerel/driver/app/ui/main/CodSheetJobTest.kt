package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Looper
import android.widget.EditText
import app.cod.CodBottomSheet
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Cash on delivery from the home screen's COD sheet: once a day it opens by itself for an online driver who asked to be
 * reminded; he types the most cash he will advance (grouped as he types; the clear icon empties the field) and sends it;
 * the stand-in holds the amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class CodSheetJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun theSheetOpensOnItsOwnAndSendsTheAmount() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        driver.setting["cash_delivery"] = mutableMapOf<String, Any?>("value" to 0.0, "daily_update" to true)
        app.authSharedPrefs.lastTimestamp = System.currentTimeMillis() - Duration.ofDays(1).toMillis()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()

        val sheet = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            find<CodBottomSheet>(main.supportFragmentManager)?.dialog?.takeIf { it.isShowing }
        }
        val input = sheet.findViewById<EditText>(R.id.edt_input)
        input.setText("12")
        JobStart.click(sheet.findViewById(R.id.iv_clear))
        assertEquals("", input.text.toString())
        input.setText("750000.5")
        assertEquals("750,000.5", input.text.toString())
        assertEquals(input.length(), input.selectionEnd) // the cursor stays after the last digit typed
        JobStart.click(sheet.findViewById(R.id.iv_select))

        waitFor { (driver.setting["cash_delivery"] as? Map<*, *>)?.takeIf { it["value"] == 750000.5 } }
    }
}
