package net.zallerel.driver.app.ui.wallet

import android.Manifest
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryFragment
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.linkBank
import net.zallerel.driver.backend.money
import net.zallerel.driver.backend.record
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A driver whose bank account is linked to a bank withdraws from the wallet: types the amount, confirms, and the
 * backend's balance falls by it; the history then lists the withdrawal. The typed amount's suggestions show under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WithdrawJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun driverWithdrawsToTheLinkedBank() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        backend.record(driver, 150_000.0, "TOP_UP", "PM1")
        driver.linkBank("Bank A")
        backend.translations.values.forEach { it += mapOf("wallet_withdraw_title" to "Withdraw") }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        sendDeeplink("sampleapp://wallet", null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        fun <T> shown(type: Class<T>) = wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.filterIsInstance(type)?.firstOrNull()
        val rows = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        JobStart.click(waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Withdraw" in texts(it) && JobStart.tappable(it) } })
        val withdraw = waitFor { shown(WithdrawFragment::class.java)?.binding }
        waitFor { (withdraw.recyclerView as ViewGroup).let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<EditText>(R.id.edt_input) } } }
            .setText("50000")
        // Under the input, the amounts it suggests: the typed amount times 1, 10 and 100 (within the withdraw limits);
        // the narrow list shows the first.
        val suggested = waitFor { withdraw.recyclerViewSuggest.takeIf { texts(it).isNotEmpty() } }
        assertEquals("50.000 VND", texts(suggested).first())
        assertEquals(3, suggested.adapter?.itemCount)
        // The confirm button takes taps (and shows so) once the amount fits the withdraw limits and step.
        JobStart.click(waitFor { withdraw.headerBinding.lRequest.takeIf { it.isClickable && it.isSelected } })
        waitFor { shown(WalletHistoryFragment::class.java)?.view?.let { texts(it) }?.takeIf { "-" + money(50_000.0) in it } }
        assertEquals(100_000.0, driver.balance, 0.0)
        assertEquals("WITHDRAW", driver.transactions.last()["code"])
    }
}
