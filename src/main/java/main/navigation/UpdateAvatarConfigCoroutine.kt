/*
 * Forwards each result of the require_update_avatar country check, typed as UpdateAvatarConfig,
 * into the live data.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import app.config.usecase.CheckCountryUseCase
import net.zallerel.driver.app.model.UpdateAvatarConfig
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

suspend fun MainNavViewModel.updateAvatarConfigState(liveData: MutableLiveData<Resource<UpdateAvatarConfig>>) {
    // Loading is set first so observers see progress before the first emission arrives.
    liveData.value = Resource.Loading
    checkCountryUseCase.execute(
        CheckCountryUseCase.CheckCountryParam("require_update_avatar"),
        UpdateAvatarConfig::class.java
    ).collect {
        liveData.value = it
    }
}
