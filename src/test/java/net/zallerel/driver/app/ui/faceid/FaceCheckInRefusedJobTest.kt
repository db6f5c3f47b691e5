/*
 * Stores the unmodified vector of checkInFrame's face crop so the face matches, and signs the
 * driver in with checkin_attempt at 3. It then feeds the frame to the check-in fragment until the
 * activity sets a result. The asserts check that the Backend stored no checkin_status, that
 * key-check-in is false and that the save view is not selected.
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Face check-in the backend refuses (the driver's check-in attempts are used up): the face matches, but the refused
 * report (ObserverCallback's error branch) shows the failure and hands back "key-check-in" = false.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, FaceCheckInJobTest.Eyes::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FaceCheckInRefusedJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun refusedCheckInFails() {
        JobStart.prepare()
        MlKitContext.initializeIfNeeded(app)
        val driver = JobStart.signIn(backend)
        // checkin_attempt at 3 is the one difference from the matching case.
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9, "checkin_attempt" to 3)
        val frame = checkInFrame()
        // This is the same crop as the mismatch test but left unnegated, so the stored vector
        // agrees with the frame's face.
        val enrolled = BaseCheckFragment.FaceIdentifier().identify(Bitmap.createBitmap(frame, 100, 106, 200, 200)).embedding
        // commit is synchronous, so the vector is stored before CheckingActivity is built.
        app.getSharedPreferences("face_preferences", Context.MODE_PRIVATE).edit().putString("VECTOR", enrolled.contentToString()).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        val checking = Robolectric.buildActivity(CheckingActivity::class.java, Intent(main, CheckingActivity::class.java)).setup().get()
        val camera = waitFor { checking.supportFragmentManager.findFragmentByTag("CHECKIN") as? FaceCheckFragment }
        waitFor { camera.analyze(frame); shadowOf(checking).resultIntent }
        // The status is null, not FAIL: the refused report leaves nothing recorded on the Backend.
        assertNull(driver.face["checkin_status"])
        // The default is true, so the assert holds only when the extra is present and false.
        assertFalse(shadowOf(checking).resultIntent.getBooleanExtra("key-check-in", true))
        assertFalse((checking.binding as ResultBaseBinding).saveText.isSelected)
    }
}
