/*
 * Drives a withdrawal through the wallet screens against the local Backend and checks that a
 * refused request leaves everything as it was. The driver holds 30,000 and has a linked bank. The
 * wallet is opened by its deep link, the Withdraw row is tapped, 50,000 is typed and the header
 * button is confirmed. The prompt's text, the still-visible withdraw screen, the backend balance
 * and the last transaction code are then asserted. Each screen lookup goes through waitFor, whose
 * block is retried until it yields a non-null value.
 */
package net.zallerel.driver.app.ui.wallet

import android.Manifest
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import app.ui.dialog.ConfirmDialogFragment
import app.wallet.deeplink.WalletDeepLinkHandler
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.texts
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.linkBank
import net.zallerel.driver.backend.record
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A withdrawal the backend refuses (more than the balance, 4026): WithdrawResultHandler shows the backend's message in a
 * prompt, the withdraw screen stays, and the balance is unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class WithdrawRefusedJobTest {
    /**
     * A fresh backend is started for each test instance, and its URL goes into StartTest before
     * JobStart prepares the app.
     */
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun withdrawalOverTheBalanceIsRefused() {
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        backend.record(driver, 30_000.0, "TOP_UP", "PM1")
        driver.linkBank("Bank A")
        backend.translations.values.forEach { it += mapOf("wallet_withdraw_title" to "Withdraw") }
        shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        JobStart.openMain()

        sendDeeplink(WalletDeepLinkHandler().deepLink, null)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        val rows = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        JobStart.click(waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { "Withdraw" in texts(it) && JobStart.tappable(it) } })
        // This waits until the fragment's binding exists, so the non-null assertion on the next
        // line holds.
        val screen = waitFor { JobStart.find<WithdrawFragment>(wallet.supportFragmentManager)?.takeIf { it.binding != null } }
        val withdraw = screen.binding!!
        waitFor { (withdraw.recyclerView as ViewGroup).let { r -> (0 until r.childCount).firstNotNullOfOrNull { r.getChildAt(it).findViewById<EditText>(R.id.edt_input) } } }
            .setText("50000")
        // The header button is tapped only once it is clickable and selected, that is, once the
        // screen has accepted the typed amount.
        JobStart.click(waitFor { withdraw.headerBinding.lRequest.takeIf { it.isClickable && it.isSelected } })

        val prompt = waitFor { JobStart.find<ConfirmDialogFragment>(wallet.supportFragmentManager)?.view }
        // Passing the prompt's texts as the message prints them if the expected text is absent.
        assertTrue(texts(prompt).toString(), "Balance is not enough" in texts(prompt))
        assertTrue(screen.isVisible)
        assertEquals(30_000.0, driver.balance, 0.0)
        // The last transaction is still the seeded top-up, so no WITHDRAW record was added.
        assertEquals("TOP_UP", driver.transactions.last()["code"])
    }
}
