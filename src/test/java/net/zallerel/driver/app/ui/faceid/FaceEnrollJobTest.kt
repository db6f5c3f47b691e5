package net.zallerel.driver.app.ui.faceid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.media.FaceDetector
import android.os.Looper
import app.core.queue.Resource
import app.enroll.EnrollFragment
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.io.File
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Face enrolment: a signed-in driver not yet enrolled opens the enrol screen with the profile photo; the camera's
 * frames show the same face, the app keeps the face's vector and the stand-in holds the enrolment; a failed try stays a failure.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, FaceEnrollJobTest.Eyes::class,
    OpenCvShadows.CvMat::class, OpenCvShadows.CvUtils::class, OpenCvShadows.CvLoader::class, OpenCvShadows.CvCalib3d::class, OpenCvShadows.CvImgproc::class],
    instrumentedPackages = ["com.google.firebase.messaging", "org.opencv"])
class FaceEnrollJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /** As FaceCheckInJobTest.Eyes, but the black the enrolment pads the photo with is no eye. */
    @Implements(FaceDetector::class)
    class Eyes {
        @RealObject lateinit var real: FaceDetector

        @Implementation
        fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
            val dark = (0 until bitmap.height).flatMap { y -> (0 until bitmap.width).map { x -> PointF(x.toFloat(), y.toFloat()) } }
                .filter { bitmap.getPixel(it.x.toInt(), it.y.toInt()).let { p -> p != Color.BLACK && Color.luminance(p) < 0.05f } }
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

    /**
     * A close-up camera frame: the skin fills it, the eyes are two dark upright bands. The stand-in camera crops the face's
     * box where the SDK aligns it as the enrolment aligns the photo; bands look alike in both crops.
     */
    private fun frame(): Bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).also {
        val canvas = Canvas(it)
        canvas.drawColor(Color.rgb(230, 180, 150))
        val eye = Paint().apply { color = Color.rgb(10, 10, 10) }
        canvas.drawRect(130f, 0f, 190f, 400f, eye)
        canvas.drawRect(210f, 0f, 270f, 400f, eye)
    }

    @Test
    fun driverEnrolsFace() {
        JobStart.prepare()
        MlKitContext.initializeIfNeeded(app)
        val driver = JobStart.signIn(backend)
        assertNull(driver.face["enrollment_status"])
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()
        val avatar = File(app.cacheDir, "avatar.png").apply { outputStream().use { frame().compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val enroll = Robolectric.buildActivity(EnrollActivity::class.java,
            Intent(main, EnrollActivity::class.java).putExtra("avatar", avatar.path)).setup().get()
        val camera = waitFor { enroll.supportFragmentManager.findFragmentByTag("ENROLL") as? EnrollFragment }
        val prefs = app.getSharedPreferences("face_preferences", Context.MODE_PRIVATE)
        waitFor { camera.analyze(frame()); prefs.getString("VECTOR", null) }
        waitFor { driver.face["enrollment_status"] }
        assertEquals("SUCCESS", driver.face["enrollment_status"])
        assertTrue(prefs.getString("VECTOR", null)!!.startsWith("["))
        waitFor { enroll.viewModel.resultState.value as? Resource.Success }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(enroll.binding!!.positiveView.isSelected)

        // A later failed try: the server records FAIL and the screen keeps the failure (not "done").
        enroll.onBitmapEnrollError(null, "retry")
        waitFor { enroll.viewModel.resultState.value as? Resource.Error }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("FAIL", driver.face["enrollment_status"])
        // A failed enrolment drops the face kept on the phone.
        assertNull(prefs.getString("VECTOR", null))
        assertFalse(enroll.binding!!.positiveView.isSelected)
    }
}
