/*
 * Turns the language map from LanguageAsyncUseCase into two sets of permission texts, one for
 * location and one for notifications. listLanguageLive collects the use case's flow, and both
 * outputs recompute from it. Each output returns without emitting until a map exists. Values at
 * both stages are set through setIfNotEqual.
 */
package net.zallerel.driver.app.ui.common.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import usecase.LanguageAsyncUseCase

class PermissionViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase
) : ViewModel() {

    private val listLanguageLive: MutableLiveData<Map<String, String>> =
        launchLiveData {
            languageAsyncUseCase.execute().collect { value ->
                setIfNotEqual(value)
            }
        }

    data class PermissionInfo(
        val title: String,
        val link: String,
        val caption: String,
        val action: String,
        val note: String
    )

    val permissionInfo: MutableLiveData<PermissionInfo> = mergeLiveData(listLanguageLive) {
        val map = listLanguageLive.value ?: return@mergeLiveData

        val link = map["permission_guidelinelink_text"].orEmpty()

        /**
         * A missing key becomes an empty string. For example, "See
         * {permission_guidelinelink_text}." with link "guide" becomes "See guide.".
         */
        val caption = map["permission_prealert_location_des"]
            .orEmpty()
            .replace("{permission_guidelinelink_text}", link)

        setIfNotEqual(
            PermissionInfo(
                title = map["permission_prealert_location_title"].orEmpty(),
                link = link,
                caption = caption,
                action = map["permission_prealert_btn"].orEmpty(),
                note = map["permission_prealert_note"].orEmpty(),
            )
        )
    }

    /**
     * Same as permissionInfo but with the notification title and description keys. The link,
     * button and note keys are shared.
     */
    val notificationPermissionInfo: MutableLiveData<PermissionInfo> = mergeLiveData(listLanguageLive) {
        val map = listLanguageLive.value ?: return@mergeLiveData

        val link = map["permission_guidelinelink_text"].orEmpty()

        val caption = map["permission_prealert_notification_des"]
            .orEmpty()
            .replace("{permission_guidelinelink_text}", link)

        setIfNotEqual(
            PermissionInfo(
                title = map["permission_prealert_notification_title"].orEmpty(),
                link = link,
                caption = caption,
                action = map["permission_prealert_btn"].orEmpty(),
                note = map["permission_prealert_note"].orEmpty(),
            )
        )
    }
}
