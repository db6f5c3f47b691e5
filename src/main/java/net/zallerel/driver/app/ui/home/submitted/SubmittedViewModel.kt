/*
 * Builds the screen's title, caption and button text as one triple from the text map, rebuilt
 * whenever that map changes.
 */
package net.zallerel.driver.app.ui.home.submitted

import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.base.viewmodel.BaseViewModel

class SubmittedViewModel : BaseViewModel() {
    val info = mergeLiveData<Triple<String, String, String>>(textMap) {
        // A null map leaves info untouched, and a missing key becomes an empty string.
        val map = textMap.value ?: return@mergeLiveData
        setIfChangedWhenActive(Triple(
            map["submitted_title"].orEmpty(),
            map["submitted_des"].orEmpty(),
            map["submitted_confirm_btn"].orEmpty(),
        ))
    }
}
