package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.content.Intent
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import app.trip.items.PermissionConstants
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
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

/** The vehicle safety check page (a web link naming "driver-safety-check") asks the app for a photo through its bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class WebVehicleSafetyTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun safetyCheckPageAsksForPhotoFromItsBridgeThread() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            *PermissionConstants.STORAGE_PERMISSIONS)
        JobStart.openMain()
        sendDeeplink(backend.url + "web/driver-safety-check?token={token}", bundleOf(WebActivity.PARAM_NEED_TOKEN to true))
        val safety = Robolectric.buildActivity(WebVehicleSafetyActivity::class.java, started(WebVehicleSafetyActivity::class.java)).setup().get()
        // A WebView calls its bridge on a thread of its own, not on the main thread.
        val bridge = shadowOf(safety.binding!!.webView).getJavascriptInterface("GSMMessageHandler") as WebActivity
        Thread { bridge.onMessage("{\"eventName\":\"postUploadImage\",\"id\":\"7\"}") }.apply { start(); join() }
        assertEquals(Intent.ACTION_GET_CONTENT, waitFor { shadowOf(safety).nextStartedActivityForResult }.intent.action)
        assertEquals("7", safety.vm.idEvent.value)
    }
}
