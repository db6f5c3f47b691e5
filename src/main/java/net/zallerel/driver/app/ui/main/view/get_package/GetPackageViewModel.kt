/*
 * Publishes the installed_packages_android config, parsed as InstalledPackagesConfig, through one
 * LiveData that observers read as a stream of Resource states.
 */
package net.zallerel.driver.app.ui.main.view.get_package

import androidx.lifecycle.MutableLiveData
import app.config.usecase.CheckCountryUseCase
import net.zallerel.driver.app.model.InstalledPackagesConfig
import app.core.queue.Resource
import app.ui4.launchLiveData
import app.base.viewmodel.BaseViewModel

class GetPackageViewModel(
    getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    val installedPackages: MutableLiveData<Resource<InstalledPackagesConfig>> = launchLiveData {
        // Loading is set before the request starts, so observers see a pending state until the
        // flow's first emission replaces it.
        value = Resource.Loading
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("installed_packages_android"),
            InstalledPackagesConfig::class.java
        ).collect {
            value = it
        }
    }
}
