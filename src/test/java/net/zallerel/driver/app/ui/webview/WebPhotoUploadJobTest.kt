package net.zallerel.driver.app.ui.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import app.deeplink4.sendDeeplink
import app.trip.items.PermissionConstants
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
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
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The map-contribution page asks the app for a photo through its bridge ("uploadImage"): the photo sheet opens, the
 * driver picks a picture from the gallery, it is uploaded to the media service and the page gets its key with the
 * photo's own data: where it was taken, when, and the camera ("mapContributionUploadImage").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, WebJobTest.Scripts::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WebPhotoUploadJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun contributionPageGetsThePickedPhotoWithItsExifData() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            *PermissionConstants.STORAGE_PERMISSIONS)
        JobStart.openMain()
        sendDeeplink(backend.url + "web/map/contributor?token={token}", bundleOf(WebActivity.PARAM_NEED_TOKEN to true))
        val web = Robolectric.buildActivity(WebContributeActivity::class.java, started(WebContributeActivity::class.java)).setup().get()
        val bridge = shadowOf(web.binding!!.webView).getJavascriptInterface("GSMMessageHandler") as WebActivity
        Thread { bridge.onMessage("{\"eventName\":\"uploadImage\",\"id\":\"5\"}") }.apply { start(); join() }

        // The sheet's library row opens the gallery, which answers with a picture.
        val sheet = waitFor { web.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.view }
        JobStart.click(sheet.findViewById<View>(R.id.txt_library))
        val pick = waitFor { shadowOf(web).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT } }
        val photo = File(app.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ExifInterface(path).apply { setLatLong(10.5, 106.25); setAttribute(ExifInterface.TAG_MODEL, "Pixel 7"); saveAttributes() }
        }
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The picture reaches the media service, and the page gets its key with the photo's place and camera.
        val key = waitFor { synchronized(backend) { backend.media.keys.singleOrNull() } }
        val script = waitFor { WebJobTest.Scripts.run.firstOrNull { "mapContributionUploadImage" in it } }
        assertTrue(script, Regex("window\\.DriverIncomesJavaScriptBridge\\.mapContributionUploadImage\\(\\{key: '[^']*" + Regex.escape(key) +
            "', metadata: \\{gps_coordinates: \\[10\\.5, 106\\.25], timestamp: \\d+, camera_model: \"Pixel 7\"}}\\)").matches(script))
    }
}
