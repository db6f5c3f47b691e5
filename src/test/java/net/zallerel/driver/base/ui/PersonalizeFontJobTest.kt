/*
 * Holds the big-font test and the helpers that the personalize tests share. openPersonalize adds
 * translations, signs in, opens the main screen and sends the general deep link. It then opens the
 * personalize screen through the left menu's iv_filter. clickNear and texts find Compose semantics
 * nodes by their text. saveAndConfirm presses Save and then the confirm dialog's positive button.
 * The test picks Big, waits until the screen's fontScale is 1.2, saves, and waits until the stored
 * font configuration is 1.2.
 */
package net.zallerel.driver.base.ui

import android.Manifest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.deeplink4.sendDeeplink
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.click
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.clickable
import net.zallerel.driver.app.ui.main.composeNodes
import net.zallerel.driver.app.ui.main.composeTap
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Personalize: from the left menu the driver opens the personalize screen, picks the big font and saves; once he
 * confirms, the big font scale is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PersonalizeFontJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun pickedBigFontIsStored() {
        val screen = openPersonalize(backend, "personalize_settings_font_big" to "Big")
        val view = screen.requireView() as ComposeView

        clickNear(view, waitFor { composeNodes(view).takeIf { nodes -> nodes.any { "Big" in texts(it) } } }, "Big")
        // The screen's fontScale changes as soon as Big is picked. The stored value is only
        // awaited after saving and confirming.
        waitFor { screen.fontScale.takeIf { it == 1.2f } }
        saveAndConfirm(screen)

        waitFor { app.authSharedPrefs.getFontConfiguration().takeIf { it == 1.2f } }
    }
}

/**
 * Returns the strings of the node's Text property, or an empty list when the node has none.
 */
internal fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Taps the option or button that [label] names: its clickable parent, else the next clickable node. */
internal fun clickNear(view: ComposeView, nodes: List<SemanticsNode>, label: String) {
    // If no node carries the label, at is -1 and nodes[at] throws.
    val at = nodes.indexOfFirst { label in texts(it) }
    // drop(at) keeps the labelled node itself, so it is tried first. If no clickable node follows
    // it, first throws NoSuchElementException.
    val node = nodes[at].parent?.takeIf(::clickable) ?: nodes.drop(at).first(::clickable)
    composeTap(view, node)
}

/** A signed-in driver of [backend], with the [option]'s, the save button's and its confirm's texts, opens the personalize screen from the left menu. */
internal fun openPersonalize(backend: Backend, option: Pair<String, String>): PersonalizeFragment {
    // Each language's map gets the option text and the save and confirm texts, so labels match
    // whichever language loads.
    backend.translations.values.forEach { it += mapOf(option, "personalize_settings_save_btn" to "Save",
        "save_settings_confirm_btn" to "Confirm") }
    JobStart.prepare()
    JobStart.signIn(backend)
    shadowOf(JobStart.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val main = JobStart.openMain(displayContext = true) as FragmentActivity
    // After this deep link, the test waits for LeftMenuFragment to become the nav host's primary
    // navigation fragment.
    sendDeeplink("exampleapp://general", null)
    // host is a lambda, so every call reads the nav host's current child fragment manager.
    val host = { main.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!.childFragmentManager }
    val menu = waitFor { host().primaryNavigationFragment as? LeftMenuFragment }
    // Tapping the menu's iv_filter view leads to the personalize screen awaited on the next line.
    click(menu.requireView().findViewById(R.id.iv_filter))
    return waitFor { host().primaryNavigationFragment as? PersonalizeFragment }
}

/** Taps the screen's save button and confirms the change. */
internal fun saveAndConfirm(screen: PersonalizeFragment) {
    // The nodes are read once, when this helper is called, so the Save button must already be
    // composed.
    clickNear(screen.requireView() as ComposeView, composeNodes(screen.requireView() as ComposeView), "Save")
    // The confirm dialog is looked up under the tag KEY_CONFIRM_MAP_CHANGE in the screen's parent
    // fragment manager, for the font change as well as for the map change.
    val confirm = waitFor { (screen.parentFragmentManager.findFragmentByTag("KEY_CONFIRM_MAP_CHANGE") as? ConfirmVerticalDialogFragment)?.view }
    click(confirm.findViewById(R.id.tv_positive))
}
