/*
 * Collects bundles and, when one carries the ongoing ride-connecting flag, loads that order's
 * detail on the IO dispatcher, builds an ObvoVia marker from it and publishes marker and detail
 * through the map view model. Bundles without the flag are ignored, and each is handled fully
 * before emit returns.
 */
package obvovia

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.core.queue.ApiResultUtils
import app.core.queue.Resource
import app.request.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel
import net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel

class ObvoViaCollector2<T>(
    private val viewModel: ViewModelLazy<ObvoViaViewModel>,
    private val fragment: TripFragment,
    private val mapViewModel: ViewModelLazy<MapTripViewModel>
) : FlowCollector<Bundle> {
    override suspend fun emit(value: Bundle) =
        handleBundle(value)

    private suspend inline fun handleBundle(bundle: Bundle) {
        if (bundle.getBoolean("IS_ORDER_RIDE_CONNECTING_FROM_ON_GOING")) {
            // Reading value creates the lazy view model on first use.
            val vm = viewModel.value
            val orderId = vm.orderIdObvoVia.value.orEmpty()
            // Repository failures become a Resource.Error via NetworkUtils.toError instead of
            // escaping emit.
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    Resource.Success(vm.getOrderDetailUseCase.orderRepository.getOrderDetail(orderId, false))
                }.getOrElse { Resource.Error(NetworkUtils.toError(it)) }
            }
            val orderDetail = ApiResultUtils.successOrNull(result)?.data
            // With no detail, nothing is published and obvoViaInfo keeps its previous value.
            if (orderDetail != null) {
                val obvoViaInfo = ObvoViaMarkerFactory.createObvoViaMarker(
                    fragment,
                    orderDetail,
                    viewModel.value.sharedPrefsMap.value
                )
                mapViewModel.value.obvoViaInfo.value = MapTripViewModel.ObvoViaInfo(
                    obvoViaInfo,
                    orderDetail
                )
            }
        }
    }
}
