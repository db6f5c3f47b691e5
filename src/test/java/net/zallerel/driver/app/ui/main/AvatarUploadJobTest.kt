/*
 * Walks the gallery route for a new avatar from end to end. Button texts are added to every
 * translation before startup, the driver signs in with location and storage permissions, and a PNG
 * is written to the cache. The profile-update deep link leads through the avatar row to the option
 * sheet, whose second option starts a pick that is answered with the file's URI. In the preview,
 * retake starts another pick, answered with a copy, and the test waits for the shown path to
 * change before pressing use. It then checks the account's avatar key, the media service's bytes
 * under that key and the profile's avatar item.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.profile.ProfileUpdateDeepLink
import app.deeplink4.sendDeeplink
import app.optionselect.image.OptionSelectImageFragment
import app.trip.items.PermissionConstants
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment
import net.zallerel.driver.app.ui.main.fragment.update_profile.adapters.ProfileAvatarViewItem
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.SupplierDocument
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Change avatar: profile update → avatar → pick from the gallery → preview → use it; the photo reaches the media and account services, and the profile shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AvatarUploadJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun pickedPhotoBecomesTheAvatar() {
        // Texts are added before prepare so the app loads them at startup; the preview's use
        // button is found below by matching "Use photo".
        backend.translations.values.forEach { it += mapOf("updatedocument_use_btn" to "Use photo", "updatedocument_retake_btn" to "Retake") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            *PermissionConstants.STORAGE_PERMISSIONS)
        val main = JobStart.openMain()
        // A real 20x20 PNG in the app's cache; both pick results point at it, or at a copy of it,
        // by file URI.
        val photo = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        sendDeeplink(ProfileUpdateDeepLink().deepLink, null)
        val avatarRow = waitFor { find<ProfileUpdateFragment>(main.supportFragmentManager)?.view?.findViewById<View>(R.id.iv_avatar) }
        JobStart.click((avatarRow.parent as View).findViewById<View>(R.id.tv_text))
        // Position 1 of the sheet is the option that starts the pick tested here; waitFor polls
        // until that holder is laid out.
        val options = waitFor {
            find<OptionSelectImageFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.findViewHolderForAdapterPosition(1)?.itemView
        }
        JobStart.click(options)
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The preview's buttons carry the app's texts.
        val use = waitFor { find<AvatarPreviewFragment>(main.supportFragmentManager)?.binding?.primary?.positiveText?.takeIf { it.text.toString() == "Use photo" } }
        // Retake: the preview's gallery answers with another picture, which the preview then shows.
        val preview = find<AvatarPreviewFragment>(main.supportFragmentManager)!!
        // The first path is kept so that the wait below can tell when the retake's picture has
        // replaced it.
        val first = preview.viewModel.pathLiveData.value?.second
        JobStart.click(preview.binding!!.primary.negativeText)
        val again = waitFor { shadowOf(main).nextStartedActivityForResult }
        // The retake is answered with a copy under another name, overwriting any earlier copy, so
        // the preview's path differs from the first even though the image is the same.
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo.copyTo(File(app.cacheDir, "retake.png"), true))))
        waitFor { preview.viewModel.pathLiveData.value?.second?.takeIf { it != first } }
        // use was found before the retake; it is clicked on the same preview, which must still be
        // showing.
        JobStart.click(use)
        // The account keeps the media key of the photo the media service received.
        val key = waitFor { driver.document["avatar_photo_url"] }
        assertTrue(backend.media.getValue(key.toString()).isNotEmpty())
        // Back on the profile, which shows the new photo awaiting its check.
        waitFor {
            // The profile must be in front with no preview left, and exactly one avatar item must
            // carry the new key and the need-check status. singleOrNull gives null on zero or
            // several matches, so waitFor keeps polling.
            find<ProfileUpdateFragment>(main.supportFragmentManager)?.takeIf { find<AvatarPreviewFragment>(main.supportFragmentManager) == null }
                ?.viewModel?.viewItemList?.value?.filterIsInstance<ProfileAvatarViewItem>()
                ?.singleOrNull { it.avatar == key && it.status == SupplierDocument.Status.NEED_CHECK }
        }
    }
}
