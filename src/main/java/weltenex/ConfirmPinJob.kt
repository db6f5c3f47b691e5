/*
 * Builds a coroutine body that marks pin confirmation as Loading and calls the remote data source.
 * It then stores Success with an empty payload, compared through EqualsFunction1, and stores any
 * thrown failure as an Error mapped by NetworkUtils.
 */
package weltenex

import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.EqualsFunction1
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel

fun confirmPinJob(viewModel: WelteNexViewModel, tripRef:String,driverId:String,pin:String,token:String): suspend CoroutineScope.() -> Unit = {
    viewModel.confirmPinState.setIfChanged(Resource.Loading)
    kotlin.runCatching {
         viewModel.tripRepository.remoteDataSource.confirmPin(tripRef,driverId,token,pin)
         viewModel.confirmPinState.setIfNotEqual(Resource.Success(""), EqualsFunction1)
    }.onFailure {
        viewModel.confirmPinState.setIfChanged(Resource.Error(NetworkUtils.getNetworkError(it)))
    }
}
