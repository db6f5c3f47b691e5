package net.zallerel.driver.app.ui.main

import android.Manifest
import app.core.queue.getSuccess
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.Setting
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Setting refresh: a driver whose setting says IN_TRIP opens the main screen; the trip has ended at the backend
 * meanwhile, and a few seconds after the start the screen loads the setting again and holds the new status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class SettingRefreshJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun settingInTripIsLoadedAgain() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "IN_TRIP"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain()
        waitFor { main.viewModel.settingState.value?.getSuccess()?.data?.takeIf { it.type() == Setting.Type.IN_TRIP } }

        driver.setting["status"] = "ONLINE"
        waitFor { main.viewModel.settingState.value?.getSuccess()?.data?.takeIf { it.type() == Setting.Type.ONLINE } }
    }
}
