package net.zallerel.driver.app.ui.wallet

import android.Manifest
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.R
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.money
import net.zallerel.driver.backend.record
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in driver opens the wallet by its deep link (the status screen's payment entry sends it), sees the balance
 * the backend holds, and opens the history, which lists the top-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WalletJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun driverOpensWalletAndSeesBalanceAndTopUp() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        backend.record(driver, 150_000.0, "TOP_UP", "PM1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        sendDeeplink("sampleapp://wallet", null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        /** The texts of the wallet's current screen of [type] once they hold [text]. */
        fun shows(type: Class<*>, text: String) = waitFor { wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.firstOrNull { type.isInstance(it) }?.view?.let { texts(it) }?.takeIf { text in it } }
        shows(WalletFragment::class.java, money(150_000.0))
        // The history row (the last) opens the transactions: the top-up shows with its amount.
        val rows = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        JobStart.click(waitFor { rows.getChildAt(rows.childCount - 1)?.takeIf { rows.adapter?.itemCount == rows.childCount && JobStart.tappable(it) } })
        shows(WalletHistoryFragment::class.java, "+" + money(150_000.0))
    }
}
