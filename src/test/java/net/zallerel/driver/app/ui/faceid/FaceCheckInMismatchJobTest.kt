/*
 * Stores a negated face vector, opens CheckingActivity directly and feeds checkInFrame to its
 * tagged FaceCheckFragment until the activity has a result intent. The stored vector comes from
 * the face crop of checkInFrame, with every component negated, and is written to face_preferences
 * under VECTOR. The asserts then read the Backend's record, the result extra and the save view's
 * selected state.
 */
package net.zallerel.driver.app.ui.faceid

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Face check-in with a face that is not the enrolled one (FaceCheckFragment's no-match branch): the check-in reaches
 * the stand-in as FAIL, and the screen shows the failure and hands back "key-check-in" = false.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, FaceCheckInJobTest.Eyes::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FaceCheckInMismatchJobTest {
    /**
     * Set before JobStart.prepare runs, so the app reaches this Backend.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun anotherFaceFailsTheCheckIn() {
        JobStart.prepare()
        MlKitContext.initializeIfNeeded(app)
        val driver = JobStart.signIn(backend)
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9)
        val frame = checkInFrame()
        // The enrolled face's embedding points the other way from the camera's face: no match.
        val enrolled = BaseCheckFragment.FaceIdentifier().identify(Bitmap.createBitmap(frame, 100, 106, 200, 200)).embedding
            .map { -it }.toFloatArray()
        // contentToString gives the bracketed, comma-separated form; commit writes synchronously,
        // so the value is stored before the activity starts.
        app.getSharedPreferences("face_preferences", Context.MODE_PRIVATE).edit().putString("VECTOR", enrolled.contentToString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        // setup() runs the activity through create, start and resume, so its fragment can attach
        // during the wait below.
        val checking = Robolectric.buildActivity(CheckingActivity::class.java, Intent(main, CheckingActivity::class.java)).setup().get()
        val camera = waitFor { checking.supportFragmentManager.findFragmentByTag("CHECKIN") as? FaceCheckFragment }
        waitFor { camera.analyze(frame); shadowOf(checking).resultIntent }
        assertEquals("FAIL", driver.face["checkin_status"])
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(shadowOf(checking).resultIntent.getBooleanExtra("key-check-in", true))
        assertFalse((checking.binding as ResultBaseBinding).saveText.isSelected)
    }
}

