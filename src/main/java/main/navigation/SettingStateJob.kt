/*
 * Fetches the setting detail through accountRepoCoroutine with the argument true. Loading is
 * published first, then each Resource from the flow is forwarded into the given MutableLiveData.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.Setting

class SettingStateJob(
    private val viewModel: MainNavViewModel
) {

    suspend fun run(scope: MutableLiveData<Resource<Setting>>) {
        scope.value = Resource.Loading
        viewModel.accountRepoProvider.accountRepoCoroutine
            .getSettingDetail(true)
            .collect(SettingCollector(scope))
    }

    class SettingCollector(
        private val scope: MutableLiveData<Resource<Setting>>
    ) : FlowCollector<Resource<Setting>> {

        override suspend fun emit(value: Resource<Setting>) {
            if (value is Resource.Success) {
                // On Success the data is replaced by its copy(), so observers get a separate
                // instance from the one the repository emitted. Loading and error states are
                // passed through unchanged.
                scope.value = Resource.Success((value.data.copy()))
            } else {
                scope.value = value
            }
        }

    }

}
