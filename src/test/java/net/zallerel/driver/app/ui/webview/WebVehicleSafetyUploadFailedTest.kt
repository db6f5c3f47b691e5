/*
 * Plays a camera run against a fake backend that refuses uploads. The translations first gain the
 * failure text and the media service is set to refuse, before sign-in and the deep link that opens
 * the safety page. The test then sends the page's bridge message, writes a JPEG to the file the
 * activity reports and answers the camera intent. Finally it steps the main looper until a
 * ToastDialog whose texts contain the failure message is attached, and checks that no media was
 * stored and no script ran.
 */
package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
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
import toast.ToastDialog
import java.io.File
import java.time.Duration

/**
 * The vehicle safety check page asks for a photo, but the media service refuses its upload: the top toast shows the
 * page's upload-failed text and the page is handed no key.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, WebJobTest.Scripts::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WebVehicleSafetyUploadFailedTest {
    /**
     * Its URL is published in StartTest.backendUrl before the app is prepared, so the app's calls
     * reach this instance.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun refusedUploadShowsTheFailedToast() {
        // Each language's translation map gets the key, so the toast reads "Photo not uploaded"
        // whichever language the app loads.
        backend.translations.values.forEach { it += mapOf("msg_upload_img_inspection_fail" to "Photo not uploaded") }
        backend.mediaRefuses = true
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        JobStart.openMain()
        sendDeeplink(backend.url + "web/driver-safety-check?token={token}", bundleOf(WebActivity.PARAM_NEED_TOKEN to true))
        val safety = Robolectric.buildActivity(WebVehicleSafetyActivity::class.java, started(WebVehicleSafetyActivity::class.java)).setup().get()
        // This waits until the view model's text map has a value, so the page's texts are loaded
        // before the photo flow starts.
        waitFor { safety.vm.textMap.value }
        val bridge = shadowOf(safety.binding!!.webView).getJavascriptInterface("GSMMessageHandler") as WebActivity
        Thread { bridge.onMessage("{\"eventName\":\"postUploadImage\",\"id\":\"7\"}") }.apply { start(); join() }

        val shot = waitFor { shadowOf(safety).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        // lastMessage holds the path of the file handed to the camera. Writing a JPEG there and
        // then returning RESULT_OK with no data intent is what a camera app does.
        File(safety.lastMessage!!).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(safety).receiveResult(shot.intent, Activity.RESULT_OK, null)

        waitFor {
            // Each try advances the main looper by 200 ms, so work posted with a delay on the main
            // thread can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            safety.supportFragmentManager.fragments.filterIsInstance<ToastDialog>().firstOrNull()
                ?.view?.takeIf { "Photo not uploaded" in JobStart.texts(it) }
        }
        // The refused upload left nothing in the backend's media store.
        assertTrue(backend.media.isEmpty())
        // No script was run for the page, so it never received a key.
        assertTrue(WebJobTest.Scripts.run.none { "postUploadImage" in it })
    }
}
