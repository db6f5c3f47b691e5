/*
 * Runs the check-in with nothing stored under VECTOR in face_preferences, so the enrolment exists
 * only on the Backend. The camera fragment gets checkInFrame until a ToastDialog appears whose
 * texts include the translated face_spoof string. The test then asserts that the Backend holds no
 * checkin_status and that the activity set no result.
 */
package net.zallerel.driver.app.ui.faceid

import android.Manifest
import android.content.Intent
import app.enroll.FaceCheckFragment
import toast.ToastDialog
import com.google.mlkit.common.sdkinternal.MlKitContext
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Face check-in on a phone that holds no enrolled face (enrolled elsewhere, or the app's data cleared): the face can't
 * be compared, the screen says so (the "face_spoof" text), and nothing is reported to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, FaceCheckInJobTest.Eyes::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FaceCheckInNoVectorJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun phoneWithoutEnrolledFaceCannotCheckIn() {
        // The face_spoof text is set here so the toast can be recognised by its wording below.
        backend.translations.values.forEach { it += mapOf("face_spoof" to "Your face could not be checked") }
        JobStart.prepare()
        MlKitContext.initializeIfNeeded(app)
        val driver = JobStart.signIn(backend)
        // Backend-side enrolment only: unlike the other check-in tests, no vector is committed on
        // the phone.
        driver.face += mapOf("enrollment_status" to "SUCCESS", "enrollment_matching_rate" to 0.9)
        val frame = checkInFrame()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        val checking = Robolectric.buildActivity(CheckingActivity::class.java, Intent(main, CheckingActivity::class.java)).setup().get()
        val camera = waitFor { checking.supportFragmentManager.findFragmentByTag("CHECKIN") as? FaceCheckFragment }
        // The dialog must be both shown and carry the text; frames keep coming until it does.
        waitFor { camera.analyze(frame); checking.supportFragmentManager.fragments.filterIsInstance<ToastDialog>().firstOrNull()
            ?.view?.takeIf { it.isShown && "Your face could not be checked" in JobStart.texts(it) } }
        // A null status means no check-in report reached the Backend. A null result intent means
        // setResult was never called.
        assertNull(driver.face["checkin_status"])
        assertNull(shadowOf(checking).resultIntent)
    }
}
