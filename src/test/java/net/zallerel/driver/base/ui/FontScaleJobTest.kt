package net.zallerel.driver.base.ui

import android.Manifest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import app.deeplink4.sendDeeplink
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment
import net.zallerel.driver.app.ui.main.composeNodes
import net.zallerel.driver.app.ui.main.composeTap
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Font size: from the left menu (its general link) the driver opens the font setting and picks a size; the setting is
 * stored, and the open screen (BaseActivity's font-change receiver) takes the new scale and is built again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class FontScaleJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun pickedFontSizeIsStoredAndTheScreenTakesIt() {
        JobStart.prepare()
        JobStart.signIn(backend)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = JobStart.openMain() as FragmentActivity
        sendDeeplink("exampleapp://general", null)
        val host = { main.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!.childFragmentManager }
        waitFor { host().primaryNavigationFragment as? LeftMenuFragment }
        // The personalize screen's font row (Compose) takes the driver to the font sizes.
        main.findNavController(R.id.nav_host_main_fragment).navigate(R.id.personalizeFontFragment)
        val sizes = waitFor { host().primaryNavigationFragment as? PersonalizeFrontFragment }
        // The driver taps the 1.5 size's radio button (its row's clickable node, just before the label).
        val label = { node: SemanticsNode -> "Standar 1.5" in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val nodes = waitFor { composeNodes(sizes.view as ComposeView).takeIf { it.any(label) } }
        composeTap(sizes.view as ComposeView, nodes.take(nodes.indexOfFirst(label)).last { it.config.getOrNull(SemanticsActions.OnClick) != null })

        assertEquals(1.5f, app.authSharedPrefs.getFontConfiguration())
        waitFor { main.resources.configuration.fontScale.takeIf { it == 1.5f } }
    }
}
