package net.zallerel.driver.app.ui.parking

import android.Manifest
import app.ui.parking.SupportMapDeepLinkHandler
import android.location.Location
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.queue.Resource
import app.deeplink4.sendDeeplink
import app.map.MapManager
import app.map.location.LocationLiveData
import app.map.model.CameraPositionInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.gms.maps.model.LatLng
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.tappable
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.composeTexts
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in driver at the airport opens the parking map by the support-map link: its airport tab lists the
 * pickup areas the queue service (gRPC) knows, the parking tab the lots the maps service knows, a lot opens its
 * detail, and the driver joins the queue of the area he stands in: the home screen shows its card and the join's notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ParkingJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun driverOpensParkingDetailAndJoinsAirportQueue() {
        // The device stands in the T1 pickup area, where the shared map's camera rests.
        backend.translations.values.forEach { it["msg_join_airport_queue_success"] = "You joined the queue" }
        val (driver, parking, main) = openParkingAt(backend, 10.8141, 106.6651)
        val tabs = parking.findViewById<RecyclerView>(R.id.recycler_view_tap)
        fun place(name: String) = row(parking.findViewById(R.id.recycler_view), name)

        // The airport tab opens first, with the areas of the queue service; the parking tab lists the lots near the camera.
        place("Tan Son Nhat T2")
        pullUp(parking)
        JobStart.click(row(tabs, "Parking"))
        JobStart.click(place("Tan Son Nhat Parking"))
        val detail = waitFor { parking.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstOrNull { it is DetailParkingFragment }?.view?.takeIf { "120" in texts(it) } }
        assertEquals(true, "Tan Son Nhat Parking" in texts(detail))

        // Back on the list, the driver picks the area he stands in and joins its queue: the screen closes.
        JobStart.click(detail.findViewById<View>(R.id.iv_back))
        // The list's screen is back (its views built again) before its tab is tapped.
        JobStart.click(waitFor { parking.findViewById<RecyclerView>(R.id.recycler_view_tap)?.takeIf { detail.parent == null } }.let { row(it, "Airport") })
        pullUp(parking)
        JobStart.click(place("Tan Son Nhat T1"))
        JobStart.click(waitFor { place("Tan Son Nhat T1").findViewById<View>(R.id.frame_action).takeIf { it.visibility == View.VISIBLE } })
        waitFor { parking.isFinishing.takeIf { it } }
        assertEquals(listOf(driver.id), queues.queues.first { it.name == "Tan Son Nhat T1" }.drivers)
        // The home screen, told of the join, shows the queue's card and the join's notice.
        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.binding }
        waitFor { composeTexts(home.toastComposeView).takeIf { "Tan Son Nhat T1" in it } }
        waitFor { composeTexts(home.countdownComposeView).takeIf { "You joined the queue" in it } }
    }
}

/** The row of [list] that shows [text], once a tap on it counts. */
internal fun row(list: RecyclerView, text: String) = waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) && tappable(it) } }

/** [parking]'s sheet opened (JobStart.pullUp), once it stands open: its list then fills the screen below the tabs. */
internal fun pullUp(parking: ParkingActivity) = JobStart.pullUp(BottomSheetBehavior.from(parking.findViewById<View>(R.id.frame_body)))

/** A signed-in driver of [backend] at a position where the shared map's camera rests opens the parking map by the support-map link (over the main screen). */
internal fun openParkingAt(backend: Backend, lat: Double, lng: Double, displayContext: Boolean = false): Triple<Backend.Driver, ParkingActivity, MainActivity> {
    JobStart.prepare()
    // The tabs are named by the texts the backend serves.
    backend.translations.values.forEach { it += mapOf("airport_tab" to "Airport", "search_location_parking_place" to "Parking", "charging_station_tabname" to "Charging") }
    val driver = JobStart.signIn(backend)
    shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    val main = JobStart.openMain(displayContext)
    val here = Location("fused").apply { latitude = lat; longitude = lng }
    LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
    MapManager.cameraLiveData.value = CameraPositionInfo(15f, LatLng(lat, lng))
    sendDeeplink(SupportMapDeepLinkHandler().deepLink, null)
    // The airport setting is back before the screen starts, as on a busy machine: the camera's first report must still count.
    val parking = Robolectric.buildActivity(ParkingActivity::class.java, started(ParkingActivity::class.java)).create()
    waitFor { ViewModelProvider(parking.get())[ParkingViewModel::class.java].airportSettingState.value as? Resource.Success }
    return Triple(driver, parking.start().postCreate(null).resume().visible().get(), main)
}
