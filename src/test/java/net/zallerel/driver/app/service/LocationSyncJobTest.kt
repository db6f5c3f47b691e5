package net.zallerel.driver.app.service

import android.Manifest
import android.location.Location
import app.map.location.LocationLiveData
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import locationmodel.LocationResult2
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Location sync: once the signed-in driver is on the main screen, it starts the location service, which sends each new
 * location of the driver with the account to the location endpoint (UDP) the country lookup gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class LocationSyncJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app
    private val endpoint = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 200 }

    @After
    fun stop() { endpoint.close(); backend.close() }

    @Test
    fun mainScreenStartsTheServiceWhichSendsTheDriversLocation() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        JobStart.openMain()
        val start = waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull {
            it.component?.className == DriverLocationService::class.java.name } }
        // The stand-in's lookup names a fixed port: the endpoint here listens on a free one.
        app.authSharedPrefs.setBaseUdp(endpoint.localAddress.hostAddress)
        app.authSharedPrefs.setBaseUdpPort(endpoint.localPort)
        Robolectric.buildService(DriverLocationService::class.java, start).create().startCommand(0, 1)

        val here = Location("fused").apply { latitude = 10.7725; longitude = 106.698 }
        LocationLiveData.locationLiveData.value = LocationResult2(here, LocationResult2.LocationStatus.NEW)
        val packet = DatagramPacket(ByteArray(65507), 65507)
        val sent = waitFor { runCatching { endpoint.receive(packet); String(packet.data, 0, packet.length, Charsets.UTF_8) }.getOrNull() }
        listOf("\"${driver.id}\"", "\"lat\":10.7725", "\"lng\":106.698").forEach { assertTrue("$it in $sent", sent.contains(it)) }
    }
}
