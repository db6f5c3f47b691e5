package net.zallerel.driver.app.ui.main

import android.Manifest
import app.core.queue.Resource
import app.deeplink4.sendDeeplink
import app.evcharging.BatteryDeeplinkHandler
import app.ui.dialog.ConfirmVerticalDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.qr.ScanFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel.ButtonState.Action
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.WebVehicleSafetyCallback

/**
 * EV charging refused: the stand-in refuses to connect a post for an online driver (code "9"), the screen asks to go
 * offline, and the dialog's switch button (EVChargingCallbackAdapter's "OFFLINE" answer) sets the driver offline; for a
 * driver with an empty wallet (code "3") the button turns to top up, which opens the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class EvChargingOfflineJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    /** [driver] opens the charging screen by its battery link and scans a post's QR. */
    private fun scanAPost(driver: Backend.Driver): MainActivity {
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain(displayContext = true)
        sendDeeplink(BatteryDeeplinkHandler().deepLink, null)
        val screen = waitFor { find(EVChargingFragment::class.java, main.supportFragmentManager)?.takeIf { it.viewModel.buttonState.value?.action == Action.SCAN_QR } }
        JobStart.click(waitFor { screen.binding?.firstIncluded?.titleInclude?.acceptView?.takeIf { it.isClickable } })
        val scan = waitFor { find(ScanFragment::class.java, main.supportFragmentManager)?.takeIf { it.view != null } }
        WebVehicleSafetyCallback(scan).onDecoded(Result("EVPOST-001", null, null, BarcodeFormat.QR_CODE))
        return main
    }

    @Test
    fun onlineDriverGoesOfflineToConnectAPost() {
        backend.translations.values.forEach { it["charging_switchoffline_btn"] = "Go offline" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.setting["status"] = "ONLINE"
        val main = scanAPost(driver)

        // The refusal asks to go offline; its switch button answers "OFFLINE".
        val alert = waitFor { (main.supportFragmentManager.findFragmentByTag("OFFLINE") as? ConfirmVerticalDialogFragment)?.view }
        click(alert.findViewById(R.id.tv_positive))

        val charging = waitFor { find(EVChargingFragment::class.java, main.supportFragmentManager)?.takeIf { it.viewModel.offlineState.value is Resource.Success } }
        assertEquals(false, (charging.viewModel.offlineState.value as Resource.Success).data)
        assertEquals("OFFLINE", driver.setting["status"])
        assertTrue(driver.charges.isEmpty())

        // The toolbar's back (ClickHandler's charging-screen case) leaves the screen.
        JobStart.click(charging.binding!!.secondIncluded!!.ivBack)
        waitFor { Unit.takeIf { find(EVChargingFragment::class.java, main.supportFragmentManager) == null } }
    }

    @Test
    fun driverWithAnEmptyWalletIsSentToTopUp() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val main = scanAPost(driver)

        val screen = waitFor { find(EVChargingFragment::class.java, main.supportFragmentManager)?.takeIf { it.viewModel.buttonState.value?.action == Action.TOP_UP } }
        JobStart.click(waitFor { screen.binding?.firstIncluded?.titleInclude?.acceptView?.takeIf { it.isClickable } })
        JobStart.started(WalletActivity::class.java)
        assertNull(screen.viewModel.errorCode.value)
        assertTrue(driver.charges.isEmpty())
    }
}
