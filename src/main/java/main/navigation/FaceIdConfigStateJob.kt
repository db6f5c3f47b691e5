/*
 * Loads the "face_id_config" config as a FaceIDConfig through checkCountryUseCase. Each Resource
 * it emits is mirrored into the given MutableLiveData, and run suspends until the flow completes.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.model.FaceIDConfig
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

class FaceIdConfigStateJob(
    private val viewModel: MainNavViewModel
) {

    suspend fun run(scope: MutableLiveData<Resource<FaceIDConfig>>) {

        // Loading is published before the request starts, so observers can show progress even if
        // the flow is slow to emit.
        scope.value = Resource.Loading
        viewModel.checkCountryUseCase.execute(
            param = CheckCountryUseCase.CheckCountryParam("face_id_config"),
            valueClass = FaceIDConfig::class.java
        ).collect(FaceIdConfigCollector(scope))
    }

    class FaceIdConfigCollector(
        private val scope: MutableLiveData<Resource<FaceIDConfig>>
    ) : FlowCollector<Resource<FaceIDConfig>> {

        override suspend fun emit(value: Resource<FaceIDConfig>) {
            // Each state overwrites the previous one, so only the latest Resource is kept. This is
            // a LiveData setValue and needs the main thread.
            scope.value = value
        }

    }

}
