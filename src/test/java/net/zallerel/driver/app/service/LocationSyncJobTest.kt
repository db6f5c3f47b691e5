package net.zallerel.driver.app.service

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import androidx.startup.InitializationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/**
 * Location sync: once the signed-in driver is on the main screen, it starts the location service, which sends each new
 * location of the driver with the account to the location endpoint (UDP) the country lookup gave.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, LocationSyncJobTest.FusedAtTest::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.google.android.gms.location"])
class LocationSyncJobTest {
    /** The fused location provider needs Play services: here the test is the provider, holding the listeners the app asks it to feed. */
    @Implements(LocationServices::class)
    class FusedAtTest {
        companion object {
            val listeners = mutableSetOf<LocationListener>()
            @JvmStatic @Implementation fun getFusedLocationProviderClient(@Suppress("UNUSED_PARAMETER") context: Context) =
                Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java), InvocationHandler { _, method, args ->
                    (args?.firstOrNull { it is LocationListener } as LocationListener?)?.let {
                        if (method.name == "requestLocationUpdates") listeners += it else listeners -= it }
                    Tasks.forResult<Void>(null)
                }) as FusedLocationProviderClient
        }
    }

    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app
    private val endpoint = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 200 }

    @After
    fun stop() { endpoint.close(); backend.close() }

    @Test
    fun mainScreenStartsTheServiceWhichSendsTheDriversLocation() {
        JobStart.prepare()
        // Android creates the startup provider as the process starts: the process lifecycle registers the app's activity tracker.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val driver = JobStart.signIn(backend)
        // Without the background permission the main screen's own sync stays off: only the service sends.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        FusedAtTest.listeners.clear()
        JobStart.openMain()
        val start = waitFor { generateSequence { shadowOf(app).nextStartedService }.firstOrNull {
            it.component?.className == DriverLocationService::class.java.name } }
        Robolectric.buildService(DriverLocationService::class.java, start).create().startCommand(0, 1)

        val sent = sentFromFix()
        listOf("\"${driver.id}\"", "\"lat\":10.7725", "\"lng\":106.698").forEach { assertTrue("$it in $sent", sent.contains(it)) }
    }

    /**
     * The compass: the main screen's own sync reads the accelerometer and the magnetic field, and sends each fix of the
     * fused provider turned to the heading they give (a phone lying flat with magnetic north on its left faces east, 90°).
     */
    @Test
    fun mainScreenSendsTheDriversLocationWithTheCompassBearing() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also(sensors::addSensor)
        FusedAtTest.listeners.clear()
        JobStart.openMain()

        // The sensors keep reporting, as on a device, while the main screen settles its location states.
        val sent = sentFromFix(reports = {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build(), accelerometer)
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-30f, 0f, -40f)).build(), magnetometer)
        }) { it.contains("\"bearing\":90.0") }
        assertTrue(sent, sent.contains("\"lat\":10.7725"))
    }

    /** The location packet the app sends that [takes], while the fused provider keeps reporting a fix (after [reports]). */
    private fun sentFromFix(reports: () -> Unit = {}, takes: (String) -> Boolean = { true }): String {
        // The stand-in's lookup names a fixed port: the endpoint here listens on a free one.
        app.authSharedPrefs.setBaseUdp(endpoint.localAddress.hostAddress)
        app.authSharedPrefs.setBaseUdpPort(endpoint.localPort)
        val here = Location("fused").apply { latitude = 10.7725; longitude = 106.698 }
        val packet = DatagramPacket(ByteArray(65507), 65507)
        return waitFor {
            reports()
            FusedAtTest.listeners.toList().forEach { it.onLocationChanged(here) }
            runCatching { endpoint.receive(packet); String(packet.data, 0, packet.length, Charsets.UTF_8) }.getOrNull()?.takeIf(takes)
        }
    }
}
