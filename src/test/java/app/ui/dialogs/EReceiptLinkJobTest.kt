package app.ui.dialogs

import android.os.Looper
import app.deeplink4.sendDeeplink
import app.deeplink4.sendDeeplinkWithParams
import app.navigation2.SettingsDeepLink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.find
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * E-receipt: the e-receipt link shows the receipt's QR dialog, and the links sent after it (at a trip's end the
 * income and rate screens) wait until the driver has closed it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class EReceiptLinkJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }

    @After
    fun stop() = backend.close()

    @Test
    fun nextLinkWaitsUntilTheReceiptIsClosed() {
        JobStart.prepare()
        JobStart.signIn(backend)
        val main = JobStart.openMain(displayContext = true)
        val fm = main.supportFragmentManager

        sendDeeplinkWithParams(ReceiptDeepLinkHandler().deepLink, "URL" to backend.url + "receipt/1")
        sendDeeplink(SettingsDeepLink().deepLink, null)
        val receipt = waitFor { find<EReceiptDialogFragment>(fm)?.view }
        // While the receipt is open the setting link waits.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertNull(find<SettingFragment>(fm))

        click(receipt.findViewById(R.id.frame_action))
        waitFor { find<SettingFragment>(fm)?.view }
        assertNull(find<EReceiptDialogFragment>(fm))
    }
}
