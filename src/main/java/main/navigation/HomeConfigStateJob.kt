package main.navigation

import androidx.lifecycle.MutableLiveData
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.HomeConfig
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

class HomeConfigStateJob(
    private val viewModel: MainNavViewModel
) {

    suspend fun run(scope: MutableLiveData<Resource<HomeConfig>>) {
        // Loading is passed to scope before any result from the use case.
        scope.value = Resource.Loading
        // Suspends until the flow completes. Values for "home_shortcuts" are read as HomeConfig.
        viewModel.checkCountryUseCase.execute(
            param = CheckCountryUseCase.CheckCountryParam("home_shortcuts"),
            valueClass = HomeConfig::class.java
        ).collect(HomeConfigCollector(scope))
    }

    class HomeConfigCollector(
        private val scope: MutableLiveData<Resource<HomeConfig>>
    ) : FlowCollector<Resource<HomeConfig>> {

        /**
         * All states are forwarded unchanged, failures included.
         */
        override suspend fun emit(value: Resource<HomeConfig>) {
            scope.value = value
        }

    }

}
