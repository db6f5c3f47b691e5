/*
 * Builds the delete-confirmation texts (title, description and both button labels) from the
 * localized text map.
 */
package net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete

import app.base.viewmodel.BaseViewModel
import app.ui4.mergeLiveData

class DeleteConfirmViewModel: BaseViewModel() {
    data class ScreenInfo(
        val title:String,
        val value:String ,
        val negative:String,
        val positive:String ,
    )

    /**
     * The block sets nothing while textMap holds null. A missing key becomes an empty string, so
     * one absent text does not stop ScreenInfo from being published.
     */
    val screenInfo = mergeLiveData(this,textMap){
        (textMap.value ?: return@mergeLiveData).apply {
            val title = get("account_deletepopup_title")?:""
            val value = get("account_deletepopup_des")?:""
            val negative = get("account_deletepopupcancel_btn")?:""
            val positive = get("account_deletepopupconfirm_text")?:""
            this@mergeLiveData.value =
                ScreenInfo(
                    title,
                    value,
                    negative,
                    positive
                )
        }
    }

}
