package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The vehicle safety check page (a web link naming "driver-safety-check") asks the app for a photo through its bridge:
 * the driver takes it with the camera, it is uploaded to the media service and the page gets its key with the time and
 * the inspection's id the page asked with ("postUploadImage").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, WebJobTest.Scripts::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WebVehicleSafetyTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun safetyCheckPageGetsTheTakenPhotoWithItsInspection() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        JobStart.openMain()
        sendDeeplink(backend.url + "web/driver-safety-check?token={token}", bundleOf(WebActivity.PARAM_NEED_TOKEN to true))
        val safety = Robolectric.buildActivity(WebVehicleSafetyActivity::class.java, started(WebVehicleSafetyActivity::class.java)).setup().get()
        waitFor { safety.vm.textMap.value }
        // A WebView calls its bridge on a thread of its own, not on the main thread.
        val bridge = shadowOf(safety.binding!!.webView).getJavascriptInterface("GSMMessageHandler") as WebActivity
        Thread { bridge.onMessage("{\"eventName\":\"postUploadImage\",\"id\":\"7\"}") }.apply { start(); join() }

        // The camera writes its shot to the file the app handed it.
        val shot = waitFor { shadowOf(safety).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        File(safety.lastMessage!!).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(safety).receiveResult(shot.intent, Activity.RESULT_OK, null)

        val key = waitFor { synchronized(backend) { backend.media.keys.singleOrNull() } }
        val script = waitFor { WebJobTest.Scripts.run.firstOrNull { "postUploadImage" in it } }
        assertTrue(script, Regex("window\\.DriverCommonJavascriptBridge\\.postUploadImage\\(\\{key: '[^']*" + Regex.escape(key) +
            "', metadata: \\{timestamp: \\d+, id: 7}}\\)").matches(script))
    }
}
