/*
 * Builds the scan screen's title and caption from the inherited textMap and exposes them as
 * screenInfo.
 */
package net.zallerel.driver.app.ui.trip.fragment.scan_qr

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.base.viewmodel.BaseViewModel
import app.prefs2.AppPreferences
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

@HiltViewModel
class ScanViewModel @Inject constructor(
    val sharedPrefs: AppPreferences
) : BaseViewModel() {
    data class ScreenInfo(val title: String, val message: String)

    /**
     * Runs when textMap changes; a missing key becomes an empty string, and ScreenInfo compares
     * field by field as a data class.
     */
    val screenInfo = mergeLiveData(this, textMap) {
        val map = textMap.value ?: return@mergeLiveData
        setIfNotEqual(ScreenInfo(
            map["mhud_header"] ?: "",
            map["mhud_guideline_des"] ?: "",
        ))
    }
}
