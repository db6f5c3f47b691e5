/*
 * Builds the share-location dialog's texts from a translation map. The view reads these texts from
 * screenInfo. The map is pushed into translations from outside, and screenInfo recomputes from it.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_share_location

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

class ConfirmShareLocationViewModel : BaseViewModel() {
    @JvmField
    val translations = MutableLiveData<Map<String, String>>()
    val screenInfo = mergeLiveData(translations) {
        // With no map yet nothing is produced; each missing key becomes an empty string.
        val translations = translations.value ?: return@mergeLiveData
        setIfNotEqual(
            ScreenInfo(
                description = translations["share_cus_location_message"].orEmpty(),
                messageGui = translations["share_cus_location_tooltips"].orEmpty(),
                title = translations["share_cus_location_header"].orEmpty(),
                button = translations["share_cus_location_close_btn"].orEmpty()
            )
        )
    }

    data class ScreenInfo(
        val messageGui: String,
        val title: String,
        val description: String,
        val button: String
    )
}
