/*
 * Tests the wallet's withdraw message for a driver without a bank payment code. After sign-in,
 * translations are seeded and the main screen opens. The wallet link is then sent, and the
 * WalletActivity it starts is built by hand. The test finds the list row showing "Withdraw" and
 * taps it once the row can take the tap. It then digs the ConfirmDialogFragment out of nested
 * fragment managers, checks its message and button texts, and taps the button until the dialog is
 * gone.
 */
package app.ui.confirm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.wallet.WalletActivity
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A driver whose bank account has no payment code (as the stand-in's has none) taps withdraw in the wallet: the message
 * dialog tells why, with the translated texts, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class ConfirmDialogFragmentTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    /**
     * Returns true if this view is a TextView with exactly this text, or if any descendant is. For
     * example, a row holding an icon and a "Withdraw" label matches through its child.
     */
    private fun View.shows(text: String): Boolean = (this as? TextView)?.text?.toString() == text ||
        this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    @Test
    fun withdrawWithoutBankShowsTheMessageWhichClosesOnItsButton() {
        JobStart.prepare()
        JobStart.signIn(backend)
        backend.translations.values.forEach { it += mapOf("wallet_withdraw_title" to "Withdraw",
            "wallet_withdrawnobank_desc" to "Link a bank account first", "wallet_withdrawnobank_btn" to "OK") }
        JobStart.openMain(displayContext = true)

        sendDeeplink("sampleapp://wallet", null)
        // Robolectric only records the wallet intent the link starts, so the activity is built
        // from that intent here.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get() as FragmentActivity
        val rows = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        // The row is chosen by its visible label, not by its position. tappable skips a row whose
        // holder has no position while list updates are pending.
        JobStart.click(waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.shows("Withdraw") && JobStart.tappable(it) } })
        // The dialog sits two child managers below the nav host's primary fragment; each step is
        // null-safe, so a missing level just means "not shown yet".
        fun shown() = wallet.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<ConfirmDialogFragment>()?.firstOrNull()
        // Polls until the fragment exists and has created its dialog.
        val dialog = waitFor { shown()?.dialog }
        assertEquals("Link a bank account first", dialog.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals("OK", dialog.findViewById<TextView>(R.id.tv_positive).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button ignores taps in its first 900 ms
        JobStart.click(dialog.findViewById<TextView>(R.id.tv_positive))
        waitFor { if (shown() == null) Unit else null }
    }
}
