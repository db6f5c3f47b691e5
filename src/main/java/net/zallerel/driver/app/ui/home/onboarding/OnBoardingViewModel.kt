/*
 * Exposes the driver sign-up configuration as LiveData fed by CheckCountryUseCase, posting Loading
 * before forwarding each Resource the use case's flow emits.
 */
package net.zallerel.driver.app.ui.home.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.ui4.launchLiveData
import net.zallerel.driver.app.model.SignupConfig

class OnBoardingViewModel(
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : ViewModel() {

    val signupConfigState: MutableLiveData<Resource<SignupConfig>> = launchLiveData {

        // postValue keeps only the latest pending value, so a fast result can replace Loading
        // before observers see it.
        postValue(Resource.Loading)
        getConfigAsyncUseCase.executeRequest(
            CheckCountryUseCase.CheckCountryParam("driver_signup_config", true),
            SignupConfig::class.java
        ).collect { postValue(it) }
    }
}
