package net.zallerel.driver.app.ui.main

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Push token: after Splash, the main screen takes the device's FCM token again, stores it, and the backend gets
 * that one for the signed-in driver; when FCM later renews the token, the messaging service sends the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PushTokenJobTest.NumberedToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PushTokenJobTest {
    /** Each ask for the token answers a new one ("token-1" to Splash, "token-2" to the main screen). */
    @Implements(FirebaseMessaging::class)
    class NumberedToken {
        @Implementation
        fun getToken(): Task<String> = Tasks.forResult("token-" + ++asked)
    }

    companion object {
        var asked = 0
    }

    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun mainScreenRegistersThePushToken() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        JobStart.openMain()
        waitFor { synchronized(backend) { driver.deviceToken }?.takeIf { it == "token-2" } }

        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("tok-new")
        waitFor { synchronized(backend) { driver.deviceToken }?.takeIf { it == "tok-new" } }
    }
}
