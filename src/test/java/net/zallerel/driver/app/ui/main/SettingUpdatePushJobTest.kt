/*
 * Simulates a setting_update push. After the main screen has loaded a setting with auto-accept
 * off, the test sets auto_accept in the Backend's setting map. It then hands a RemoteMessage to a
 * MyFirebaseMessagingService built by Robolectric. The main activity's view model is polled until
 * its settingState success data reports auto-accept on, which can only come from a load made after
 * the change.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Bundle
import app.core.queue.getSuccess
import com.google.firebase.messaging.RemoteMessage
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Setting update push: the backend changes the driver's setting and says so by a setting_update push (its update
 * time under DATA); the open main screen loads the setting again and holds the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SettingUpdatePushJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun pushedSettingChangeIsLoaded() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        // Waiting for the first load before changing the map keeps the initial load from picking
        // up the true value, so only the push can explain the later change.
        waitFor { main.viewModel.settingState.value?.getSuccess()?.data?.takeIf { it.autoAccept == false } }

        driver.setting["auto_accept"] = true
        // The data carries the push type and an update time taken from the Backend's clock, both
        // as strings.
        val push = Bundle().apply { putString("type", "setting_update"); putString("update_time", "${backend.now()}") }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        waitFor { main.viewModel.settingState.value?.getSuccess()?.data?.takeIf { it.autoAccept == true } }
    }
}
