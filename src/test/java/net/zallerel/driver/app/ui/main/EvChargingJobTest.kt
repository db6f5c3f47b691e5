package net.zallerel.driver.app.ui.main

import android.Manifest
import android.view.View
import app.core.queue.Resource
import app.deeplink4.sendDeeplink
import app.evcharging.BatteryDeeplinkHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.qr.ScanFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingFragment
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters.HistoryEVChargingItem
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel.ButtonState.Action
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.chargeEnds
import net.zallerel.driver.backend.chargeStarts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webview.WebVehicleSafetyCallback

/**
 * EV charging: a signed-in driver opens the charging screen by its battery link, taps the action button to scan,
 * the scan screen's decode callback gets a charging post's QR, and the post is connected: the stand-in holds a
 * READY session and the screen's button turns to refreshing it; once the car draws power, the post's charge-start push
 * refreshes the screen, which shows it charging. The post's charge-end push turns the button to done, which starts
 * over, and the history lists the completed session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class EvChargingJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverConnectsAChargingPostByItsQr() {
        backend.translations.values.forEach { it["charging_history_header"] = "History"; it["charging_historystarttime_text"] = "Started" }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.balance = 100_000.0 // the charge is paid from the wallet
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA)
        val main = JobStart.openMain()

        sendDeeplink(BatteryDeeplinkHandler().deepLink, null)
        // No session yet: the action button scans.
        val screen = waitFor { find(EVChargingFragment::class.java, main.supportFragmentManager)?.takeIf { it.viewModel.buttonState.value?.action == Action.SCAN_QR } }
        JobStart.click(waitFor { screen.binding?.firstIncluded?.titleInclude?.acceptView?.takeIf { it.isClickable } })

        val scan = waitFor { find(ScanFragment::class.java, main.supportFragmentManager)?.takeIf { it.view != null } }
        WebVehicleSafetyCallback(scan).onDecoded(Result("EVPOST-001", null, null, BarcodeFormat.QR_CODE))

        waitFor { driver.charges.singleOrNull()?.takeIf { it["status"] == "READY" } }
        // Connected: the button refreshes the pending session.
        val back = waitFor { find(EVChargingFragment::class.java, main.supportFragmentManager)?.takeIf { it.viewModel.buttonState.value?.action == Action.REFRESH } }
        assertEquals(View.VISIBLE, back.binding!!.firstIncluded!!.titleInclude.contentLayout.visibility)

        // The car draws power: the post's charge-start push refreshes the screen, which shows the session charging.
        backend.chargeStarts(driver)
        JobStart.deliver(driver.pushes.last())
        waitFor { back.viewModel.isCharging?.takeIf { it && (back.viewModel.chargesState.value as? Resource.Success)?.data?.single()?.status == "CHARGING" } }

        backend.chargeEnds(driver, 12.5)
        JobStart.deliver(driver.pushes.last())
        // The end's push reloads the sessions (no session charges then): the button takes taps again once they are loaded.
        waitFor { back.viewModel.buttonState.value?.takeIf { it.action == Action.COMPLETE && back.viewModel.isCharging == false } }
        JobStart.click(waitFor { back.binding!!.firstIncluded!!.titleInclude.acceptView.takeIf { it.isClickable } })
        waitFor { back.viewModel.buttonState.value?.takeIf { it.action == Action.SCAN_QR } }

        // The toolbar's ("History") link opens the history, which lists the session: its start, energy and fee.
        JobStart.click(back.binding!!.secondIncluded!!.tvRight)
        val row = waitFor {
            val history = find(HistoryEVChargingFragment::class.java, main.supportFragmentManager)?.binding ?: return@waitFor null
            (history.recycler.adapter as? MultiAdapter)?.currentList?.filterIsInstance<HistoryEVChargingItem>()?.singleOrNull()
        }
        assertEquals("Started", row.lblStartTime)
        assertEquals("43750 VND", row.price)
        assertEquals("12.5", row.valueWatt.removeSuffix("kW"))
        assertEquals(100_000.0 - 43_750.0, driver.balance, 0.0)
    }
}
