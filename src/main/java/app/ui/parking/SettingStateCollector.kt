package app.ui.parking

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import net.zallerel.driver.base.entity.Setting

class SettingStateCollector(private val viewModel: ParkingViewModel) {
    // Publishes a loading state first, then every settings result the repository emits.
    suspend fun collect(scope: MutableLiveData<Resource<Setting>>) {
        // Sent before the fetch starts; collect() returns only after the repository flow completes
        // or throws.
        scope.k(Resource.Loading)
        viewModel.settingUseCase.accountRepoCoroutine.fetchSettings(false).collect {
            scope.k(it)
        }
    }
}
