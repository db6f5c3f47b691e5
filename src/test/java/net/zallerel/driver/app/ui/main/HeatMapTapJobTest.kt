/*
 * Checks that loaded surge cells reach the activity's MapViewModel regions, and that a tapped
 * polygon opens the detail for its cell. Because Robolectric has no Google map, the tap is
 * simulated by posting a Polygon into MapManager.cameraMarkerLiveData. The Polygon is built by
 * reflection around a dynamic Proxy that implements its delegate interface. The detail fragment is
 * then found by walking the fragment tree, and its polygon info must carry the loaded cell's id.
 */
package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import androidx.lifecycle.ViewModelProvider
import app.map.MapManager
import app.map.MapViewModel
import app.map.location.LocationLiveData
import app.ui4.Event
import com.google.android.gms.maps.model.Polygon
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Heat map on the home screen: the loaded surge cells are drawn on the home map, and a tap on one opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class HeatMapTapJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun tappedCellOpensItsDetail() {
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
        // The heat map view model is scoped to the home fragment, while MapViewModel below is
        // scoped to the activity, which is where the drawn regions live.
        val heatMap = ViewModelProvider(waitFor { find<MainNavFragment>(main.supportFragmentManager) })[HeatMapMainViewModel::class.java]
        val cell = waitFor { heatMap.heatMapList.value?.firstOrNull() }
        val map = ViewModelProvider(main)[MapViewModel::class.java]
        // The regions must be exactly the loaded cell; takeIf waits past an empty initial list.
        assertEquals(listOf(cell), waitFor { map.regions.value?.takeIf { it.isNotEmpty() } })

        // The map's polygon click (MapReadyCallback) hands the tapped polygon to MapManager; Robolectric has no map, so
        // the polygon is one whose delegate answers the cell's points.
        val delegate = Class.forName("com.google.android.gms.internal.maps.zzam")
        // The proxy answers every delegate call by its return type alone. Lists get the cell's
        // points in reverse order, and the detail still opens for this cell, so the match does not
        // depend on vertex order. Primitive return types get 0 or false, because a null returned
        // for a primitive would throw when unboxed; all other types get null.
        val answer = Proxy.newProxyInstance(delegate.classLoader, arrayOf(delegate)) { _, method, _ ->
            when (method.returnType) {
                List::class.java -> cell.points.reversed()
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        }
        // Polygon's constructor takes the delegate, and the Event wrapper is what the map observer
        // consumes.
        MapManager.cameraMarkerLiveData.value = Event(Polygon::class.java.getConstructor(delegate).newInstance(answer))

        val detail = waitFor { find<HeatMapDetailFragment>(main.supportFragmentManager) }
        // The detail opened for the tapped polygon must hold the same cell id as the loaded heat
        // map.
        assertEquals(cell.id, waitFor { detail.viewModel.polygonInfo.value }.id)
    }
}
