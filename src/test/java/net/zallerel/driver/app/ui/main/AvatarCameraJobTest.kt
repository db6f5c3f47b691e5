/*
 * Checks the camera route for a new avatar. After sign-in with location and camera permissions, a
 * profile-update deep link opens the profile screen, the avatar row's text opens the image option
 * sheet, and its first option must start an image-capture activity. The test then plays the
 * camera: it writes a small PNG to the path the sheet holds and returns RESULT_OK, and expects the
 * avatar preview to open on that same path.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.profile.ProfileUpdateDeepLink
import app.deeplink4.sendDeeplink
import app.optionselect.image.OptionSelectImageFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Change avatar by camera: profile update → avatar → take a photo; the camera's shot opens in the preview. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AvatarCameraJobTest {
    /**
     * Each test starts its own backend and points the app at it before anything else runs.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun cameraShotOpensInThePreview() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        sendDeeplink(ProfileUpdateDeepLink().deepLink, null)
        val avatarRow = waitFor { find<ProfileUpdateFragment>(main.supportFragmentManager)?.view?.findViewById<View>(R.id.iv_avatar) }
        // The tap goes to the row's text view, found through the avatar image's parent, not to the
        // image itself.
        JobStart.click((avatarRow.parent as View).findViewById<View>(R.id.tv_text))
        val sheet = waitFor { find<OptionSelectImageFragment>(main.supportFragmentManager) }
        // Position 0 of the sheet is the option tested here; waitFor retries until the list has
        // laid out that holder.
        JobStart.click(waitFor { sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView })
        // Only a started activity whose action is image capture ends the wait; the result is later
        // delivered against this intent.
        val shot = waitFor { shadowOf(main).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        // The camera writes its shot where the app asked; the sheet keeps that path.
        val path = waitFor { sheet.selectedPath }
        // The file is written before the result is delivered, as a camera would, so it exists at
        // the path by the time the preview opens.
        File(path).outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result carries no data intent, so the path the sheet kept is the only link to the
        // photo.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null)

        val preview = waitFor { find<AvatarPreviewFragment>(main.supportFragmentManager) }
        // The second part of the preview's path pair must equal the path the sheet held.
        assertEquals(path, waitFor { preview.viewModel.pathLiveData.value?.second })
    }
}
