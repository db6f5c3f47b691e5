package net.zallerel.driver.app.ui.wallet

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.deeplink4.sendDeeplink
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zallerel.core.CoreAndroidInitializer
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.platform.DriverApplication
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import net.zallerel.driver.backend.record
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

/**
 * A signed-in driver opens the wallet by its deep link (the status screen's payment entry sends it), sees the balance
 * the backend holds, and opens the history, which lists the top-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class, StartTest.CountryAtStandIn::class],
    instrumentedPackages = ["com.google.firebase.messaging", "app.data.config"])
class WalletJobTest {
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

    private fun started(type: Class<out Activity>): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    private fun texts(view: View): List<String> = if (view is ViewGroup)
        (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun driverOpensWalletAndSeesBalanceAndTopUp() {
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setProjectId("start").setApiKey("start").setGcmSenderId("1").build())
        for (initializer in listOf(CoreAndroidInitializer::class.java, MapInitializer::class.java,
                net.zallerel.driver.app.platform.AppInitializer::class.java)) AppInitializer.getInstance(app).initializeComponent(initializer)
        val driver = Backend.Driver(backend.newId("D"), "0900000001")
        driver.profile = mutableMapOf("user_id" to driver.id, "phone_number" to driver.phone, "account_status" to "ACTIVATED")
        backend.drivers[driver.phone] = driver
        backend.record(driver, 150_000.0, "TOP_UP", "PM1")
        app.authSharedPrefs.setAccessToken(backend.token().also { backend.tokens[it] = driver })
        app.authSharedPrefs.saveUser(Account(userId = driver.id, phoneNumber = driver.phone, statistics = null, vehicle = null))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val splash = Robolectric.buildActivity(net.zallerel.driver.app.ui.splash.SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val toMain = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, toMain).setup()

        sendDeeplink("sampleapp://wallet", null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        /** The texts of the wallet's current screen of [type] once they hold [text]. */
        fun shows(type: Class<*>, text: String) = waitFor { wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.firstOrNull { type.isInstance(it) }?.view?.let { texts(it) }?.takeIf { text in it } }
        shows(WalletFragment::class.java, money(150_000.0))
        // The history row (the last) opens the transactions: the top-up shows with its amount.
        val rows = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { rows.getChildAt(rows.childCount - 1)?.takeIf { rows.adapter?.itemCount == rows.childCount } }.performClick()
        shows(WalletHistoryFragment::class.java, "+" + money(150_000.0))
    }
}
