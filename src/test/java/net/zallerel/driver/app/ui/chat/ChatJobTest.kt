package net.zallerel.driver.app.ui.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.startup.AppInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.RemoteMessage
import com.zallerel.core.CoreAndroidInitializer
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.service.MyFirebaseMessagingService
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.order.OrderActivity
import net.zallerel.driver.app.ui.trip.TripActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.book
import net.zallerel.driver.backend.customerSays
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import net.zallerel.driver.base.entity.Account
import net.zallerel.map.MapInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** During an accepted order the driver opens the chat from the trip screen, reads the customer's message and answers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class ChatJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = RuntimeEnvironment.getApplication() as DriverApplication

    @After
    fun stop() = backend.close()

    /** Idles the main thread until [next] answers, for at most 20 s. */
    private fun <T> waitFor(next: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            next()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** The next started activity of [type]; the main screen may open others on its own (safety check). */
    private fun started(type: Class<out Activity>): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    @Test
    fun driverChatsWithTheCustomerOfTheTrip() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("start").setApiKey("start").setGcmSenderId("1").build())
        for (initializer in listOf(CoreAndroidInitializer::class.java, MapInitializer::class.java,
                net.zallerel.driver.app.platform.AppInitializer::class.java)) AppInitializer.getInstance(app).initializeComponent(initializer)
        val driver = Backend.Driver(backend.newId("D"), "0900000001")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        driver.setting["status"] = "ONLINE"
        backend.drivers[driver.phone] = driver
        app.authSharedPrefs.setAccessToken(backend.token().also { backend.tokens[it] = driver })
        app.authSharedPrefs.saveUser(Account(userId = driver.id, phoneNumber = driver.phone, statistics = null, vehicle = null))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The start as StartTest follows it: Splash stores the stand-in's URLs and opens the main screen.
        val splash = Robolectric.buildActivity(net.zallerel.driver.app.ui.splash.SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val toMain = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()

        val order = backend.book(driver.phone, listOf(
            mapOf("latitude" to 10.7728, "longitude" to 106.6980, "address" to "A"),
            mapOf("latitude" to 10.7800, "longitude" to 106.7000, "address" to "B")))
        val push = Bundle().apply { driver.pushes.single().forEach { (k, v) -> putString(k, v) } }
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        val offer = started(OrderActivity::class.java)
        assertEquals(order.id, offer.getStringExtra("order_id"))
        val screen: Activity = Robolectric.buildActivity(OrderActivity::class.java, offer).setup().get()
        waitFor { screen.findViewById<android.view.View>(R.id.frame_action)?.takeIf { it.isShown } }
        screen.findViewById<android.view.View>(R.id.frame_action).performClick()

        val trip: Activity = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
        backend.customerSays(order.id, "I am at gate 2")
        // The chat row of the trip sheet (TripFragment.openChat) opens the chat with the order's customer.
        waitFor { trip.findViewById<View>(R.id.flow_chat) }.performClick()

        val chat: Activity = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
        val list = waitFor { chat.findViewById<RecyclerView>(R.id.rcvMessage)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.hasText("I am at gate 2") } }
        chat.findViewById<EditText>(R.id.edtMessage).setText("On my way")
        chat.findViewById<View>(R.id.icSend).performClick()
        assertEquals("On my way", waitFor { synchronized(backend) { backend.chats[order.id]?.messages?.lastOrNull { it["from"] == driver.id } }?.get("msg") })
    }

    private fun View.hasText(text: String): Boolean = this is android.widget.TextView && this.text.toString() == text ||
        this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
}
