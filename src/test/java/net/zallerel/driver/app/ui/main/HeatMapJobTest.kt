package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.NotificationManager
import androidx.test.platform.app.InstrumentationRegistry
import android.location.Location
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.map.location.LocationLiveData
import color.colorForRatio
import com.uber.h3core.H3Core
import locationmodel.LocationResult2
import app.core.queue.Resource
import java.util.concurrent.TimeUnit
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import net.zallerel.driver.backend.highDemand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config

/**
 * A signed-in driver's main screen loads the surge heat map of where he stands (its H3 cells become polygons); a
 * tap on reload, once its countdown is over, loads it again where he now stands; a high-demand push's notification opens the area's detail, which draws the cell in its surge colour and shows the demand rate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HeatMapJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun heatMapCellsBecomePolygonsAndDetailShowsSurge() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        val vehicle = mapOf("type" to "CAR", "model" to "VF8")
        driver.setting["vehicle"] = vehicle
        driver.profile?.set("vehicle", vehicle)
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val main = JobStart.openMain()
        val here = Location("fused").apply { latitude = 10.7725; longitude = 106.6980 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        fun <T> find(type: Class<T>, fm: FragmentManager): T? =
            fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(type, it.childFragmentManager) }
        fun <T> current(type: Class<T>) = waitFor { find(type, main.supportFragmentManager) }

        // The main screen's heat map: the backend's cell comes back as the hexagon H3 draws for it.
        val heatMap = ViewModelProvider(current(MainNavFragment::class.java))[HeatMapMainViewModel::class.java]
        val cell = waitFor { heatMap.heatMapList.value?.firstOrNull() }
        val hexagon = H3Core.newInstance().h3ToGeoBoundary(cell.id).map { com.google.android.gms.maps.model.LatLng(it.lat, it.lng) }
        assertEquals(hexagon, cell.points)

        // The reload button: a tap during the two-minute countdown after a load is ignored; after it, the heat map
        // is loaded again where the driver now stands.
        val there = Location("fused").apply { latitude = 10.8185; longitude = 106.6588 }
        LocationLiveData.locationLiveData.value = LocationResult2(there, LocationResult2.LocationStatus.NEW)
        val reload = current(MainNavFragment::class.java).requireView().findViewById<View>(R.id.v_refresh)
        JobStart.click(reload)
        assertEquals(Resource.Success(listOf(cell)), heatMap.heatMapState.value)
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS)
        JobStart.click(reload)
        val moved = waitFor { heatMap.heatMapList.value?.firstOrNull()?.takeIf { it != cell } }
        assertEquals(H3Core.newInstance().geoToH3Address(there.latitude, there.longitude, 8), moved.id)

        // Three orders wait and no driver is online: the high-demand push's notification, tapped, opens the area's
        // detail; the map gets the cell in its surge colour, the sheet the demand rate.
        repeat(3) { backend.book(driver.phone, listOf(mapOf("latitude" to here.latitude, "longitude" to here.longitude, "address" to "A"))) }
        backend.highDemand(driver, here.latitude, here.longitude)
        JobStart.deliver(driver.pushes.last())
        val shown = waitFor { shadowOf(JobStart.app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(shown.contentIntent).savedIntent)
        val detail = current(HeatMapDetailFragment::class.java)
        val polygon = waitFor { detail.viewModel.polygonInfo.value }
        assertEquals(listOf(cell.id, 3.0.colorForRatio(), hexagon), listOf(polygon.id, polygon.color, polygon.points))
        waitFor { detail.view?.let { texts(it) }?.takeIf { "X3.0" in it } }
    }
}
