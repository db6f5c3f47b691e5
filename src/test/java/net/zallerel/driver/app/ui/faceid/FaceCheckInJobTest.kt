package net.zallerel.driver.app.ui.faceid

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.media.FaceDetector
import android.os.Looper
import app.enroll.BaseCheckFragment
import app.enroll.FaceCheckFragment
import app.ui.binding3.ResultBaseBinding
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Face check-in: an enrolled driver on the main screen is sent to the face check (as the status switch does before
 * going online) and the phone is turned; a face far away is asked to come closer, then the camera's frames show the
 * driver's face, which matches the enrolled one, the check-in reaches the stand-in, and the screen hands back
 * "key-check-in" = true and closes on Done.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, FaceCheckInJobTest.Eyes::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FaceCheckInJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /** Android's face finder is native: here it finds the eyes as the dark pixels, split into a left and a right one. */
    @Implements(FaceDetector::class)
    class Eyes {
        @RealObject lateinit var real: FaceDetector

        @Implementation
        fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
            val dark = (0 until bitmap.height).flatMap { y -> (0 until bitmap.width).map { x -> PointF(x.toFloat(), y.toFloat()) } }
                .filter { Color.luminance(bitmap.getPixel(it.x.toInt(), it.y.toInt())) < 0.05f }
            if (dark.isEmpty()) return 0
            val midX = dark.map { it.x }.average().toFloat()
            val (left, right) = dark.partition { it.x < midX }
            if (left.isEmpty() || right.isEmpty()) return 0
            val face = ReflectionHelpers.callConstructor(FaceDetector.Face::class.java, ReflectionHelpers.ClassParameter.from(FaceDetector::class.java, real))
            ReflectionHelpers.setField(face, "mMidPointX", midX)
            ReflectionHelpers.setField(face, "mMidPointY", dark.map { it.y }.average().toFloat())
            ReflectionHelpers.setField(face, "mEyesDist", (right.map { it.x }.average() - left.map { it.x }.average()).toFloat())
            faces[0] = face
            return 1
        }
    }

    @Test
    fun enrolledDriverChecksInWithFace() {
        JobStart.prepare()
        MlKitContext.initializeIfNeeded(app) // ML Kit's init provider (Robolectric makes no providers)
        val driver = JobStart.signIn(backend)
        backend.translations.values.forEach { it["face_small"] = "Closer" }
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9)
        // The enrolment kept the face's embedding as the SDK writes it (contentToString).
        val enrolled = BaseCheckFragment.FaceIdentifier().identify(Bitmap.createBitmap(checkInFrame(), 100, 106, 200, 200)).embedding
        app.getSharedPreferences("face_preferences", Context.MODE_PRIVATE).edit().putString("VECTOR", enrolled.contentToString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        // The intent the status switch's camera-permission callback starts (main/navigation/CameraPermissionCallback).
        val screen = Robolectric.buildActivity(CheckingActivity::class.java, Intent(main, CheckingActivity::class.java)).setup()
        // A turn of the phone makes the screen again, with its camera fragment restored in place of the first.
        screen.recreate()
        val checking = screen.get()
        val camera = waitFor { checking.supportFragmentManager.findFragmentByTag("CHECKIN") as? FaceCheckFragment }
        assertEquals(1, checking.supportFragmentManager.fragments.count { it is FaceCheckFragment })
        // A face far away is asked to come closer, and the prompt stays: the screen's texts don't keep coming back over it.
        val title = (checking.binding as ResultBaseBinding).titleText
        waitFor { camera.analyze(farFrame()); title.text.toString().takeIf { it == "Closer" } }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Closer", title.text.toString())
        // The camera delivers frames until the face has held still and the check-in is answered.
        waitFor { camera.analyze(checkInFrame()); shadowOf(checking).resultIntent }
        assertEquals("SUCCESS", driver.face["checkin_status"])
        assertEquals(Activity.RESULT_OK, shadowOf(checking).resultCode)
        assertTrue(shadowOf(checking).resultIntent.getBooleanExtra("key-check-in", false))
        JobStart.click((checking.binding as ResultBaseBinding).saveText)
        assertTrue(checking.isFinishing)
    }
}

/** A face far from the camera: two small eyes close together. */
private fun farFrame(): Bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
    val canvas = Canvas(it)
    canvas.drawColor(Color.WHITE)
    val eye = Paint().apply { color = Color.BLACK }
    canvas.drawCircle(190f, 180f, 3f, eye)
    canvas.drawCircle(210f, 180f, 3f, eye)
}

/** A camera frame for the check-in tests: a face with two dark eyes in the middle of a light background. */
internal fun checkInFrame(): Bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
    val canvas = Canvas(it)
    canvas.drawColor(Color.rgb(200, 220, 240))
    canvas.drawOval(110f, 100f, 290f, 320f, Paint().apply { color = Color.rgb(230, 180, 150) })
    canvas.drawRect(150f, 250f, 250f, 265f, Paint().apply { color = Color.rgb(170, 90, 90) })
    val eye = Paint().apply { color = Color.BLACK }
    canvas.drawCircle(160f, 180f, 10f, eye)
    canvas.drawCircle(240f, 180f, 10f, eye)
}
