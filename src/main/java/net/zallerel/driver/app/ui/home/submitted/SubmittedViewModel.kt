package net.zallerel.driver.app.ui.home.submitted

import utils.mediatorLiveData
import app.ui4.setIfChangedWhenActive
import app.base.viewmodel.BaseViewModel

class SubmittedViewModel : BaseViewModel() {
    val info = mediatorLiveData(textMap) {
        // Stays unset until the text map loads, and absent keys show as empty strings.
        val map = textMap.value ?: return@mediatorLiveData
        setIfChangedWhenActive(Triple(
            map["submitted_title"].orEmpty(),
            map["submitted_des"].orEmpty(),
            map["submitted_confirm_btn"].orEmpty(),
        ))
    }
}
