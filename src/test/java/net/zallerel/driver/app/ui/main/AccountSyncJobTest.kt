package net.zallerel.driver.app.ui.main

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import app.di.VehicleTypeHolder
import com.clevertap.android.sdk.CleverTapAPI
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import net.zallerel.driver.base.entity.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Account sync: after sign-in the main screen reads the driver's account and keeps the vehicle type, so a car
 * driver's trip requests come on the taxi dispatch channel (a driver without a vehicle type gets the bike one), and
 * hands the driver's profile to CleverTap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, AccountSyncJobTest.Profiles::class],
    instrumentedPackages = ["com.google.firebase.messaging", "com.clevertap.android.sdk"])
class AccountSyncJobTest {
    /** CleverTap with an account configured (its servers can't be had): the user profiles the app logs in with. */
    @Implements(CleverTapAPI::class)
    class Profiles {
        companion object {
            val logins = ArrayList<Map<String, Any?>>()
            private val sdk by lazy { Shadow.newInstanceOf(CleverTapAPI::class.java) }
            @JvmStatic @Implementation fun getDefaultInstance(@Suppress("UNUSED_PARAMETER") context: Context): CleverTapAPI? = sdk
        }
        @Implementation fun onUserLogin(profile: Map<String, Any?>) { synchronized(logins) { logins += profile } }
    }

    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun carDriversTripRequestsComeOnTheTaxiChannel() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.profile!!["vehicle"] = mapOf("type" to "car", "model" to "Vios")
        driver.setting["status"] = "ONLINE"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()
        waitFor { VehicleTypeHolder.vehicleType?.takeIf { it == Vehicle.Type.CAR } }
        val profile = waitFor { synchronized(Profiles.logins) { Profiles.logins.lastOrNull() } }
        assertEquals(listOf(driver.id, driver.id, "car", "Vios"), listOf("Identity", "hub_id", "vehicle_type", "vehicle_model").map(profile::get))

        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        // The stand-in's pushes carry no texts; the service's come with a title and body.
        JobStart.deliver(driver.pushes.single() + mapOf("title" to "New trip", "body" to "A to B"))

        val shown = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull() }
        assertEquals(order.id, shadowOf(shown.contentIntent).savedIntent.getStringExtra("order_id"))
        assertEquals(app.getString(R.string.taxi_dispatch_notification_channel_id), shown.channelId)
    }
}
