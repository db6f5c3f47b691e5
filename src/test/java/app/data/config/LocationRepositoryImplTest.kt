/*
 * Tests two paths of LocationRepositoryImpl. In the first, syncLocation sends a JSON datagram to
 * the UDP host and port stored in the preferences; the test stores the address of a loopback
 * socket it owns and reads the datagram back. In the second, startSync runs without location
 * permission and publishes a NEED_PERMISSION result to LocationLiveData.
 */
package app.data.config

import app.prefs.PrefsStore
import app.prefs2.SharedPrefsAppPreferences
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import app.map.location.LocationLiveData
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import org.junit.Assert.assertEquals
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.AddonDetail
import net.zallerel.driver.base.entity.Location
import net.zallerel.driver.base.entity.Setting
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocationRepositoryImplTest {

    @Test
    fun syncLocationSendsTheDriversLocationsAsJsonToTheUdpEndpoint() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsAppPreferences(PrefsStore(context))
        // Port 0 lets the system pick a free port. use closes the socket even when an assertion
        // throws, and the 5000 ms soTimeout makes receive throw SocketTimeoutException instead of
        // blocking forever if nothing is sent.
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { socket ->
            socket.soTimeout = 5000
            prefs.setBaseUdp(socket.localAddress.hostAddress)
            prefs.setBaseUdpPort(socket.localPort)
            // The second addon has a null name, and the expected JSON lists only "pet", so a
            // nameless addon must not appear in enabled_addons.
            val setting = Setting(status = "ONLINE", addons = Setting.SettingAddon(enable = listOf(AddonDetail(name = "pet"), AddonDetail(name = null))))

            runBlocking {
                LocationRepositoryImpl(context, prefs).syncLocation(listOf(Location(lat = 10.5, lng = 106.25)), Account(userId = "driver-1", statistics = null, vehicle = null), setting, "device-1")
            }

            // 65507 bytes is the largest UDP payload over IPv4 (65535 minus the 20-byte IP header
            // and the 8-byte UDP header), so any datagram fits whole.
            val packet = DatagramPacket(ByteArray(65507), 65507)
            socket.receive(packet)
            val json = String(packet.data, 0, packet.length, Charsets.UTF_8)
            // These are substring checks, so key order and extra fields do not matter. The numbers
            // must appear exactly as 10.5 and 106.25, with no space after the colon.
            listOf("\"driver-1\"", "\"device-1\"", "\"lat\":10.5", "\"lng\":106.25", "\"status\":\"ONLINE\"", "\"enabled_addons\":[\"pet\"]")
                .forEach { assertTrue("$it in $json", json.contains(it)) }
        }
    }

    @Test
    fun startSyncWithoutLocationPermissionPublishesThatPermissionIsNeeded() {
        val context = RuntimeEnvironment.getApplication()
        val repository = LocationRepositoryImpl(context, SharedPrefsAppPreferences(PrefsStore(context)))
        // startSync runs its flows on the main thread, which the test idles while they publish.
        val sync = CoroutineScope(Dispatchers.Main).launch { repository.startSync(); awaitCancellation() }
        // The comparison uses equals, so the published result must have a null location and the
        // NEED_PERMISSION status.
        assertEquals(LocationResult2(null, LocationResult2.LocationStatus.NEED_PERMISSION), JobStart.waitFor { LocationLiveData.locationLiveData.value })
        // Cancelling ends the awaitCancellation, so the coroutine does not outlive the test.
        sync.cancel()
    }
}
