/*
 * Turns off the favorite destination on the cached setting, republishes it, then asks the backend
 * to clear the place setting, reporting loading, success or error through the status stream.
 */
package main.navigation

import app.core.queue.Resource
import app.request.NetworkUtils
import app.usecase.SetPlaceSettingUseCase
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.Setting

suspend fun MainNavViewModel.cancelFindTrip() {
    // Nothing happens when the setting stream holds no successful value.
    val setting = (settingLiveData.value as? Resource.Success<*>)?.data as Setting?
    setting?.let {
        it.favoriteDestination?.enable = false
        settingLiveData.postValue(Resource.Success(setting))
        statusLiveData.postValue(Resource.Loading)
        try {
            setPlaceSettingUseCase.execute(SetPlaceSettingUseCase.Param(false, null))
            statusLiveData.postValue(Resource.Success(true))
        } catch (e: Throwable) {
            statusLiveData.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }
}
