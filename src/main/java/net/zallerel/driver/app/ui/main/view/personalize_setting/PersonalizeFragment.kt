/*
 * Shows the personalization settings screen as a Compose view, built from stored font-scale and
 * map-style preferences plus localized titles. onCreateView reads both preferences into Compose
 * states, copies their starting values into public fields, and makes nine empty title states. A
 * PersonalizeStringsUpdater fills those titles whenever the home view model's language list emits.
 * All the states go to PersonalizeScreenContent together with the fragment itself. After the view
 * exists, onViewCreated runs PersonalizeInitCoroutine in the fragment's lifecycle scope.
 */
package net.zallerel.driver.app.ui.main.view.personalize_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.prefs2.AppPreferences
import net.zallerel.driver.app.ui.home.HomeViewModel
import app.ui.personalize.HiltPersonalizeBaseFragment
import app.ui.personalize.PersonalizeInitCoroutine
import app.ui.personalize.PersonalizeScreenContent
import app.ui.personalize.PersonalizeStringsUpdater
import app.ui.callbacks.FunctionObserver

@AndroidEntryPoint
class PersonalizeFragment : HiltPersonalizeBaseFragment() {
    @Inject lateinit var authSharedPrefs: AppPreferences
    /**
     * Holds the font scale read from preferences at the latest view creation; other code can reach
     * it through the fragment reference passed to the screen.
     */
    @JvmField var fontScale = 1f
    /**
     * Holds the map-style flag read from preferences at the latest view creation.
     */
    @JvmField var personalizeEnabled = false
    /**
     * Starts false and is a Compose state, so composables reading it recompose when it changes.
     */
    @JvmField
    val isEditing = mutableStateOf(false)

    val homeViewModel: HomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lifecycle scope is the fragment's, not the view's, so the coroutine is cancelled
        // only when the fragment is destroyed.
        lifecycleScope.launch {
            PersonalizeInitCoroutine(this@PersonalizeFragment)(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The states are created anew on each call, so a recreated view reads the preferences
        // again instead of keeping earlier values.
        val fontScaleState = mutableFloatStateOf(authSharedPrefs.getFontConfiguration())
        fontScale = fontScaleState.floatValue
        val mapStyleState = mutableStateOf(authSharedPrefs.isMapStyle())
        personalizeEnabled = mapStyleState.value

        // The titles start empty so the screen can render before the language list arrives.
        val personalizeMainTitle = mutableStateOf("")
        val personalizeSubtitle = mutableStateOf("")
        val personalizeTriggerSubtitle = mutableStateOf("")
        val screenPersonalize = mutableStateOf("")
        val screenPersonalizeSub = mutableStateOf("")
        val screenPersonalizeSubtitle = mutableStateOf("")
        val textSizePersonalizeTitle = mutableStateOf("")
        val textSizePersonalizeSub = mutableStateOf("")
        val mapPersonalizeTitle = mutableStateOf("")

        // Fills the title states from the localized strings once they arrive
        PersonalizeStringsUpdater(
            personalizeMainTitle, this,
            personalizeSubtitle, screenPersonalize, screenPersonalizeSub,
            screenPersonalizeSubtitle, personalizeTriggerSubtitle, textSizePersonalizeTitle,
            textSizePersonalizeSub, mapPersonalizeTitle
        ).also { homeViewModel.listLanguageLive.observe(viewLifecycleOwner, FunctionObserver(it)) }

        // The Compose tree is the fragment's whole view; no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                PersonalizeScreenContent(
                    personalizeMainTitle,
                    personalizeSubtitle,
                    this@PersonalizeFragment,
                    fontScaleState,
                    screenPersonalize,
                    screenPersonalizeSub,
                    screenPersonalizeSubtitle,
                    mapStyleState,
                    textSizePersonalizeTitle,
                    textSizePersonalizeSub,
                    mapPersonalizeTitle,
                    personalizeTriggerSubtitle
                )
            }
        }
    }
}
