package net.zallerel.driver.app.ui.common.notify_gps

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView
import androidx.startup.InitializationProvider
import java.util.concurrent.TimeUnit
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * GPS off: the driver turns GPS off on the main screen; the app's GPS receiver passes the change on and, once GPS has
 * stayed off for 3 s, the main screen shows the GPS popup, whose button opens the location settings; back from them
 * with GPS still off, the popup stays. Turning GPS on again closes the popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class GpsOffJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    /** The main screen, once open: with its own (display) context it has its own LocationManager under Robolectric. */
    private var main: Context? = null

    /** Switches location and its GPS provider as the system does for every context: the settings change, then PROVIDERS_CHANGED goes out. */
    private fun gps(on: Boolean) {
        for (context in listOfNotNull(app, main))
            shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).apply {
                setLocationEnabled(on); setProviderEnabled(LocationManager.GPS_PROVIDER, on) }
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    @Test
    fun gpsOffShowsThePopupUntilGpsIsOnAgain() {
        backend.translations.values.forEach { it += mapOf("permission_GPS_title" to "GPS is off",
            "permission_GPS_des" to "Turn on GPS to receive trips", "permission_opensetting_btn" to "Open settings") }
        JobStart.prepare()
        // Android creates the startup provider as the process starts; its initializers (the manifest's meta-data, with
        // lifecycle-process's) move the process lifecycle, whose resume registers the app's GPS receiver.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        gps(true)
        val controller = JobStart.startMain(displayContext = true)
        val main = controller.get().also { this.main = it }
        fun popup() = main.supportFragmentManager.findFragmentByTag("TAG_GPS") as? GPSNotifyDialogFragment

        gps(false)
        val dialog = waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            popup()?.dialog?.takeIf { it.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true } }
        assertEquals("GPS is off", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        JobStart.click(dialog.findViewById(R.id.tv_positive))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // Back from the settings with GPS still off, the popup still asks for it.
        controller.pause().stop().restart().start().resume()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals("GPS is off", popup()?.dialog?.findViewById<TextView>(R.id.tv_title)?.text?.toString())

        gps(true)
        waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); if (popup() == null) Unit else null }
    }
}
