/*
 * Shows a font-size picker as a Compose view. It offers five fixed scales, from 1 to 2, and marks
 * the one matching the stored preference. PersonalizeFontScaleHandler handles the selections.
 */
package net.zallerel.driver.app.ui.main.view.personalize_setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.prefs2.AppPreferences
import net.zallerel.driver.app.ui.lambda.PersonalizeScreen
import net.zallerel.driver.app.ui.main.MainViewModel
import app.ui.personalize.HiltPersonalizeFrontBaseFragment
import app.resources2.StringRes

@AndroidEntryPoint
class PersonalizeFrontFragment : HiltPersonalizeFrontBaseFragment() {
    @Inject lateinit var authSharedPrefs: AppPreferences
    private val viewModel: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // LiveData.value is read only at composition and not observed, so the bundled
                // string resource is used when the map is null or lacks the key.
                val localizedTitle = viewModel.listLanguageLive.value
                    ?.get("personalize_font_setting_title")
                val defaultTitle = stringResource(StringRes.text_localize_setting)
                val title = localizedTitle ?: defaultTitle
                val currentValue = authSharedPrefs.getFontConfiguration()
                // Each Triple holds a selected flag, a label and a scale. The flag uses exact
                // float equality, so a stored 1.2f marks the second entry, and a stored value
                // outside the list marks none.
                PersonalizeScreen(
                    title, listOf(
                        Triple(currentValue==1f, "Standar", 1f),
                        Triple(currentValue==1.2f, "Standar 1.2", 1.2f),
                        Triple(currentValue==1.5f, "Standar 1.5", 1.5f),
                        Triple(currentValue==1.7f, "Standar 1.7", 1.7f),
                        Triple(currentValue==2f, "Large", 2f)
                    ), PersonalizeFontScaleHandler(this, this@PersonalizeFrontFragment)
                )
            }
        }
    }

}
