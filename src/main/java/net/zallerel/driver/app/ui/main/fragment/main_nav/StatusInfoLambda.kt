/*
 * Turns the current setting resource and the strings map into a StatusInfo holding the status
 * text, drawable, favourite flag and three button labels, then passes it to
 * setIfChangedWhenActive. Nothing is emitted until both settingSource and strings have values.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.lifecycle.LiveDataScope
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.base.entity.Setting
import net.zallerel.driver.app.R
import app.core.queue.Resource

class StatusInfoLambda(
    private val viewModel: MainNavViewModel
) {

    suspend operator fun invoke(scope: LiveDataScope<MainNavViewModel.StatusInfo>) {
        val resource = viewModel.settingSource.value ?: return
        val strings = viewModel.strings.value ?: return

        // A resource that is not Success leaves setting null, and the status then defaults to
        // OFFLINE.
        val setting = if (resource is Resource.Success) resource.data else null
        val status = setting?.status() ?: Setting.Status.OFFLINE
        // All three vals are declared without values, so each branch below must assign every one
        // of them exactly once.
        val statusText: String?
        val statusImage: Int
        val isFavoriteStatus: Boolean

        // matched by ordinal: 1 and 2 show the online text, 3 the favourite destination text
        when (status.ordinal) {
            1, 2 -> {
                statusText = strings["home_online_des"]
                statusImage = R.drawable.img_status_online
                isFavoriteStatus = false
            }

            3 -> {
                // The {address} placeholder takes the favourite destination's address, or an empty
                // string when there is none. For example, "Go to {address}" with address "X"
                // becomes "Go to X". A missing template gives "".
                statusText =
                    strings["home_favdes_des"]?.replace("{address}", setting?.favoriteDestination?.address.orEmpty()) ?: ""
                statusImage = R.drawable.img_status_find_trip
                isFavoriteStatus = true
            }

            else -> {
                statusText = strings["home_offline_des"]
                statusImage = R.drawable.img_status_offline
                isFavoriteStatus = false
            }
        }

        // Any missing text or label key becomes an empty string rather than null.
        val statusInfo = MainNavViewModel.StatusInfo(
            status,
            statusText.orEmpty(),
            statusImage,
            isFavoriteStatus,
            strings["home_favdescancel_btn"].orEmpty(),
            strings["home_online_btn"].orEmpty(),
            strings["home_favdesnavigation_btn"].orEmpty()
        )
        setIfChangedWhenActive(scope, statusInfo)
    }
}
