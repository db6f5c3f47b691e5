package net.zallerel.driver.app.ui.main

import android.Manifest
import android.location.Location
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.backend.AirportQueueService
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Config

/**
 * Home, airport queue: a driver waiting in an airport pickup queue opens the app inside the pickup area; the home
 * screen's queue card (Compose) shows his place, the port and the queue's status text, which the queue service
 * streams (gRPC), and it follows the stream when the driver ahead leaves; each place streamed is acknowledged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class AirportQueueCardJobTest {
    private val backend = Backend().start()
    private val queues = AirportQueueService(backend).start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() { queues.close(); backend.close() }

    @Test
    fun homeCardFollowsTheDriversPlaceInTheQueue() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        // The driver waits in the T1 queue, second in line.
        val t1 = queues.queues.first { it.name == "Tan Son Nhat T1" }
        synchronized(backend) { t1.drivers += listOf("D-AHEAD", driver.id) }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val here = Location("fused").apply { latitude = 10.8141; longitude = 106.6651 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        val main = JobStart.openMain()

        val home = waitFor { find<MainNavFragment>(main.supportFragmentManager)?.takeIf { it.binding != null } }
        val card = home.binding!!.toastComposeView
        waitFor { composeTexts(card).takeIf { it.containsAll(listOf("STT", "2", "Tan Son Nhat T1", "No. 2 in the queue")) } }

        // The driver ahead leaves: the stream sends the new place and the card shows it.
        synchronized(backend) { t1.drivers.remove("D-AHEAD") }
        waitFor { composeTexts(card).takeIf { it.containsAll(listOf("1", "No. 1 in the queue")) } }
        assertTrue(driver.id in synchronized(backend) { t1.acks.toList() })
        assertEquals(listOf(driver.id), t1.drivers)
    }
}

/** The semantics nodes of [view]'s composition, depth first. */
internal fun composeNodes(view: ComposeView): List<SemanticsNode> {
    val root = (view.getChildAt(0) as? RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
    return walk(root)
}

/** The texts [view]'s composition shows. */
internal fun composeTexts(view: ComposeView): List<String> =
    composeNodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Whether [node] takes a click. */
internal fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null

/** Taps the first clickable node of [view]'s composition. */
internal fun composeClick(view: ComposeView) = composeTap(view, composeNodes(view).first(::clickable))

/** A finger's tap on [node] of [view]'s composition: after the buttons' debounce, a touch at the centre of its bounds. */
internal fun composeTap(view: ComposeView, node: SemanticsNode) {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    node.boundsInWindow.center.let { JobStart.touchAt(view, it.x, it.y) }
}
