package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.map.location.LocationLiveData
import app.ride.confirm.RideRoadConfirmDialog
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikFragment
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.services
import net.zallerel.driver.backend.suspectFraud
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Fraud watch, the other answer: on the suspected-fraud warning the driver taps "Create order", picks the taxi service
 * for the street ride in progress and confirms; the backend creates the order at the nearest place and records it as
 * the fraud's answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class TripRoadJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverAnswersSuspectedFraudWithStreetOrder() {
        backend.translations.values.forEach {
            it += mapOf("godeyes_report_btn" to "Not me", "godeyes_createorder_btn" to "Create order",
                "waveorder_start_btn" to "Start trip", "waveorder_taxiconfirm_btn" to "Confirm taxi",
                "waveorder_header" to "Street order")
        }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The driver drives a taxi: the account setting lists the services, the taxi among them.
        driver.setting["services"] = mapOf("enable" to services, "available" to services)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val main = JobStart.openMain()
        val fm = main.supportFragmentManager
        val here = Location("fused").apply { latitude = 10.7725; longitude = 106.6980 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)

        val fraudId = backend.suspectFraud(driver, secondsToAnswer = 90)
        JobStart.deliver(driver.pushes.single())

        val warning = waitFor { find<ValdeVikFragment>(fm)?.view?.takeIf { "Create order" in texts(it) } }
        click(warning.findViewById(R.id.tv_positive))

        // The services offered here come from the backend for this place; the taxi is picked and confirmed.
        val road = waitFor { find<TripRoadFragment>(fm)?.view?.takeIf { "Taxi" in texts(it) } }
        // The screen's title comes from the same texts.
        assertEquals("Street order", road.findViewById<TextView>(R.id.tv_header).text.toString())
        val list = road.findViewById<ViewGroup>(R.id.recycler_view)
        click((0 until list.childCount).map(list::getChildAt).first { "Taxi" in texts(it) })
        // The order button takes its text and turns on once a service is picked.
        waitFor { road.findViewById<View>(R.id.v_accept).takeIf { it.isSelected && "Confirm taxi" in texts(road) } }
        click(road.findViewById(R.id.v_accept))
        val confirm = waitFor { find<RideRoadConfirmDialog>(fm)?.view?.takeIf { "Start trip" in texts(it) } }
        click(confirm.findViewById(R.id.tv_positive))

        val answer = waitFor { driver.frauds[fraudId] }
        val order = backend.orders.values.single()
        assertEquals("ordered:" + order.id, answer)
        assertEquals(1, order.serviceId)
        assertEquals(driver, order.driver)
        // The trip screen opens with the new order.
        assertEquals(order.id, JobStart.started(TripActivity::class.java).getStringExtra("order_id"))
    }
}
