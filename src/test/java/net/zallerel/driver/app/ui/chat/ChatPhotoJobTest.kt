package net.zallerel.driver.app.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewFragment
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photo.option.OptionPhotoBottomSheet

/** In the chat of an accepted order the driver sends a photo from the gallery; the customer gets it and the driver opens it full
 * screen; then one taken with the camera goes the same way. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ChatPhotoJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverSendsAPhotoFromTheGallery() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.CAMERA)
        JobStart.openMain()
        val order = JobStart.acceptOffer(backend, driver)
        val trip: Activity = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        JobStart.click(waitFor { trip.findViewById<View>(R.id.flow_chat) })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        waitFor { chat.findViewById<RecyclerView>(R.id.rcvMessage)?.adapter }

        // The camera button opens the photo sheet; its library row opens the gallery, which answers with a picture.
        JobStart.click(chat.findViewById<View>(R.id.ivCamera))
        JobStart.click(waitFor { chatDialogView(chat) }.findViewById<View>(R.id.txt_library))
        val pick = waitFor { shadowOf(chat).nextStartedActivityForResult }
        val photo = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The picture is uploaded to the media service and its link goes to the customer as an image message.
        val sent = waitFor { synchronized(backend) { backend.chats[order.id]?.messages?.lastOrNull { it["from"] == driver.id } } }
        assertEquals("image", sent["msg_type"])
        val link = sent["msg"].toString()
        assertTrue(synchronized(backend) { backend.media.any { (key, bytes) -> link.endsWith(key) && bytes.isNotEmpty() } })

        // The driver's image row opens the preview with the picture.
        val list = chat.findViewById<RecyclerView>(R.id.rcvMessage)
        JobStart.click(waitFor { (0 until list.childCount).map { list.getChildAt(it).findViewById<ImageView>(R.id.image) }.firstOrNull { it?.isShown == true } })
        val preview = waitFor { chat.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PreviewFragment>().firstOrNull()?.takeIf { it.view?.findViewById<View>(R.id.image)?.isShown == true } }
        assertEquals(link, preview.arguments?.getString("IMAGE_DATA"))

        // Back in the chat, the sheet's camera row (camera allowed) asks the camera for a shot, written where the app asked.
        chat.onBackPressedDispatcher.onBackPressed()
        JobStart.click(waitFor { chat.findViewById<View>(R.id.ivCamera) })
        val sheet = waitFor { JobStart.find<OptionPhotoBottomSheet>(chat.supportFragmentManager)?.takeIf { it.view != null } }
        JobStart.click(sheet.requireView().findViewById(R.id.txt_camera))
        val shot = waitFor { shadowOf(chat).nextStartedActivityForResult?.takeIf { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        File(waitFor { sheet.sourceKey }).outputStream()
            .use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(chat).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val shotSent = waitFor {
            synchronized(backend) { backend.chats[order.id]?.messages?.lastOrNull { it["from"] == driver.id }?.takeIf { it !== sent } } }
        assertEquals("image", shotSent["msg_type"])
        val shotLink = shotSent["msg"].toString()
        assertTrue(synchronized(backend) { backend.media.any { (key, bytes) -> shotLink.endsWith(key) && bytes.isNotEmpty() } })
    }

    private fun chatDialogView(chat: FragmentActivity): View? = chat.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<androidx.fragment.app.DialogFragment>()
        .firstOrNull()?.view
}
