package net.zallerel.driver.base.ui

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.StartTest
import net.zallerel.driver.app.ui.main.composeNodes
import net.zallerel.driver.backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Personalize: from the left menu the driver opens the personalize screen, picks the dark map and saves; once he
 * confirms, the dark map style is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartTest.OfflineToken::class],
    instrumentedPackages = ["com.google.firebase.messaging"])
class PersonalizeMapStyleJobTest {
    private val backend = Backend().start().also { StartTest.backendUrl = it.url }
    private val app get() = JobStart.app

    @After
    fun stop() = backend.close()

    @Test
    fun pickedDarkMapIsStored() {
        val screen = openPersonalize(backend, "personalize_settings_map_style_dark" to "Dark")
        val view = screen.requireView() as ComposeView

        // The map style card is the list's second item, below the font card: the list scrolls to it.
        waitFor { composeNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        clickNear(view, waitFor { composeNodes(view).takeIf { nodes -> nodes.any { "Dark" in texts(it) } } }, "Dark")
        waitFor { screen.personalizeEnabled.takeIf { it } }
        saveAndConfirm(screen)

        waitFor { app.authSharedPrefs.isMapStyle().takeIf { it } }
    }
}
