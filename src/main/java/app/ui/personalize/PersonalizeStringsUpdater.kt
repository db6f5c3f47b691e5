package app.ui.personalize

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment

/**
 * Copies the localized texts for the personalize screen into their compose states, one key per
 * state. The map passed in is not read; every value comes from the view model's current strings
 * map, and a missing map or key writes "". Argument order: header, fragment, then the rest.
 */
class PersonalizeStringsUpdater(
    private val headerText: MutableState<String>,
    private val fragment: PersonalizeFragment,
    private val saveButtonText: MutableState<String>,
    private val fontSizeTitle: MutableState<String>,
    private val fontRegularText: MutableState<String>,
    private val fontBigText: MutableState<String>,
    private val loadingDescription: MutableState<String>,
    private val mapStyleTitle: MutableState<String>,
    private val mapStyleDefaultText: MutableState<String>,
    private val mapStyleDarkText: MutableState<String>,
) : Observer<Map<String, String>> {

    private fun text(key: String) = fragment.homeViewModel.listLanguageLive.value?.get(key).orEmpty()

    override fun onChanged(value: Map<String, String>) {
        headerText.value = text("personalize_settings_header")
        saveButtonText.value = text("personalize_settings_save_btn")
        fontSizeTitle.value = text("personalize_settings_font_size_title")
        fontRegularText.value = text("personalize_settings_font_regular")
        fontBigText.value = text("personalize_settings_font_big")
        // Unlike the others, this key has no personalize_settings_ prefix.
        loadingDescription.value = text("save_settings_loading_des")
        mapStyleTitle.value = text("personalize_settings_map_style_title")
        mapStyleDefaultText.value = text("personalize_settings_map_style_default")
        mapStyleDarkText.value = text("personalize_settings_map_style_dark")
    }
}
