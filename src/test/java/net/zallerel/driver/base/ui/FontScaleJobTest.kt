package net.zallerel.driver.base.ui

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.clickable
import net.zallerel.driver.app.ui.main.composeNodes
import net.zallerel.driver.app.ui.main.composeTap
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Font size: from the left menu the driver opens the personalize screen, from its font card the font sizes, and picks a
 * size; the setting is stored, and the open screen (BaseActivity's font-change receiver) takes the new scale and is
 * built again.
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
        val personalize = openPersonalize(backend, "personalize_settings_font_size_title" to "Font size")
        val main = personalize.requireActivity()
        val host = { main.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!.childFragmentManager }
        // The personalize screen's font card header takes the driver to the font sizes, and their back icon returns.
        val openSizes = {
            val view = host().primaryNavigationFragment!!.requireView() as ComposeView
            clickNear(view, waitFor { composeNodes(view).takeIf { nodes -> nodes.any { "Font size" in texts(it) } } }, "Font size")
            waitFor { host().primaryNavigationFragment as? PersonalizeFrontFragment }
        }
        val first = openSizes().view as ComposeView
        composeTap(first, waitFor { composeNodes(first).firstOrNull(::clickable) })
        waitFor { host().primaryNavigationFragment as? PersonalizeFragment }
        val sizes = openSizes()
        // The driver taps the 1.5 size's radio button (its row's clickable node, just before the label).
        val label = { node: SemanticsNode -> "Standar 1.5" in texts(node) }
        val nodes = waitFor { composeNodes(sizes.view as ComposeView).takeIf { it.any(label) } }
        composeTap(sizes.view as ComposeView, nodes.take(nodes.indexOfFirst(label)).last(::clickable))

        assertEquals(1.5f, app.authSharedPrefs.getFontConfiguration())
        waitFor { main.resources.configuration.fontScale.takeIf { it == 1.5f } }
    }
}
