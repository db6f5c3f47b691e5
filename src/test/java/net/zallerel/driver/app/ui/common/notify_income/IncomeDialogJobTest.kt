package net.zallerel.driver.app.ui.common.notify_income

import android.Manifest
import androidx.core.os.bundleOf
import app.deeplink4.sendDeeplink
import app.income.IncomeDeepLinkHandler
import app.rating.RateNavigationDeepLink
import app.rating.RatingBottomSheetFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * After a delivery the trip screen sends the income link, then the rate link (ObserveDataCoroutine): the income popup
 * shows the trip's net income with the app's texts, a tap on its card closes it, and the rating sheet follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class IncomeDialogJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun incomePopupShowsNetIncomeAndClosesOnTap() {
        backend.translations.values.forEach { it += mapOf("popup_netincome_des" to "You earned", "popup_netincome_btn" to "Great") }
        JobStart.prepare()
        val driver = JobStart.signIn(backend)
        driver.profile!!["vehicle"] = mapOf("id" to 1, "type" to "BIKE", "plate_number" to "59X-12345")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain(displayContext = true) // the popup sizes itself from the display

        // While the popup is up, frames follow the clock, as on a phone: else Robolectric runs its 10 s progress at
        // once, at whose end the popup closes itself.
        ShadowChoreographer.setPaused(true)
        sendDeeplink(IncomeDeepLinkHandler().deepLink, bundleOf("NET_INCOME" to "85,000"))
        sendDeeplink(RateNavigationDeepLink().deepLink, null)
        val popup = waitFor { JobStart.find<IncomeDialogFragment>(main.supportFragmentManager)
            ?.takeIf { JobStart.texts(it.view).containsAll(listOf("You earned", "85,000", "Great")) } }
        JobStart.click(popup.binding!!.cardView)
        ShadowChoreographer.setPaused(false)
        waitFor { (JobStart.find<IncomeDialogFragment>(main.supportFragmentManager) == null).takeIf { it } }
        waitFor { JobStart.find<RatingBottomSheetFragment>(main.supportFragmentManager) }
    }
}
