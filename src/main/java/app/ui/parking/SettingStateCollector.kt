/*
 * Drives a MediatorLiveData of settings results: invoking it sets Loading, then mirrors each
 * emission of the repository flow until that flow completes.
 */
package app.ui.parking

import androidx.lifecycle.MediatorLiveData
import net.zallerel.driver.app.ui.parking.ParkingViewModel
import app.core.queue.Resource
import net.zallerel.driver.base.entity.Setting

class SettingStateCollector(private val viewModel: ParkingViewModel) : suspend (MediatorLiveData<Resource<Setting>>) -> Unit {
    // Publishes a loading state first, then every settings result the repository emits.
    override suspend fun invoke(scope: MediatorLiveData<Resource<Setting>>) {
        // Assigning value goes through LiveData.setValue, which must be called on the main thread.
        scope.value = Resource.Loading
        viewModel.getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false).collect {
            scope.value = it
        }
    }
}
