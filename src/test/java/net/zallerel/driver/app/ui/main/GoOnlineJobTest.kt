package net.zallerel.driver.app.ui.main

import android.Manifest
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import app.core.queue.Resource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zallerel.core.CoreAndroidInitializer
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.splash.SplashActivity
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Setting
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
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Go online: a signed-in driver on the main screen taps the status switch; the stand-in and the
 * screen's setting turn ONLINE. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class GoOnlineJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = RuntimeEnvironment.getApplication() as DriverApplication

    @After
    fun stop() = backend.close()

    private fun waitFor(what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        return what()
    }

    private fun mainNav(fm: FragmentManager): MainNavFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MainNavFragment ?: mainNav(it.childFragmentManager) }

    @Test
    fun statusSwitchTurnsDriverOnline() {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("start").setApiKey("start").setGcmSenderId("1").build())
        for (initializer in listOf(CoreAndroidInitializer::class.java, MapInitializer::class.java,
                net.zallerel.driver.app.platform.AppInitializer::class.java)) AppInitializer.getInstance(app).initializeComponent(initializer)
        val driver = Backend.Driver(backend.newId("D"), "0900000001")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        app.authSharedPrefs.setAccessToken(backend.token().also { backend.tokens[it] = driver })
        app.authSharedPrefs.saveUser(Account(userId = driver.id, phoneNumber = driver.phone, statistics = null, vehicle = null))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val model = { mainNav((main as FragmentActivity).supportFragmentManager)?.getViewModelOwner() }
        val status = { (model()?.setting?.value as? Resource.Success)?.data?.status() }
        waitFor { status() != null }
        assertEquals(Setting.Status.OFFLINE, status())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the switch ignores taps within 900 ms of boot
        mainNav(main.supportFragmentManager)!!.binding!!.statusBackgroundView.performClick()
        waitFor { driver.setting["status"] == "ONLINE" && model()!!.statusState.value is Resource.Success }
        assertEquals("ONLINE", driver.setting["status"])
        assertEquals(Setting.Status.ONLINE, status())
    }
}
