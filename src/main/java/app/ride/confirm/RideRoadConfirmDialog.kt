/*
 * A confirmation dialog whose positive button creates a ride road order from the current location,
 * the service id and the fraud id through the view model's create use case. Results reach the
 * screen only through the view model's requestState: the click handler posts Loading, then Success
 * or Error, and setupViews registers the observers that dismiss the dialog and pass the order on.
 * Language texts from the activity-wide main view model are forwarded to the dialog's view model,
 * and its flags go to a separate collector.
 */
package app.ride.confirm

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.ui4.exceptionHandler as CoroutineErrorHandler
import app.core.error.toErrorMessage
import app.core.queue.Resource
import net.zallerel.driver.app.R
import app.ride.domain.CreateRideRoadUseCase
import app.ui.binding3.ProgressBinding
import app.ui.callbacks3.ActionDispatcher
import app.ui.flow.collectWithLifecycle
import app.ui.view.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmCollector
import net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel

class RideRoadConfirmDialog : HiltBindingFragmentBase<ProgressBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_confirm_logout_account
    private val rideRoadViewModel: RideRoadConfirmViewModel by viewModels()
    /** The dialog's view model, for the merged lambda that hands it the texts. */
    val confirmViewModel: RideRoadConfirmViewModel get() = rideRoadViewModel
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * activityViewModels returns a Lazy delegate, so this field holds the Lazy rather than the
     * view model, which is shared with the host activity.
     */
    @JvmField val ongoingViewModel = activityViewModels<OngoingMainViewModel>()

    override fun bindViews() {
        // With no binding yet, no click listeners are attached and both buttons do nothing.
        val viewBinding = binding ?: return
        setDebouncedClickListener(
            viewBinding.tvNegative,
        ) {
            dismiss()
        }
        setDebouncedClickListener(
            viewBinding.tvPositive,
        ) {
            val viewModel = rideRoadViewModel
            val location = mainViewModel.locationState.value
            // Bundle.getInt yields 0 for a missing key, so this return fires only when the
            // fragment has no arguments at all; a missing id is sent as 0.
            val serviceId = arguments?.getInt("PARAM_SERVICE_ID") ?: return@setDebouncedClickListener
            // A missing fraud id is sent as an empty string rather than stopping the request.
            val fraudId = arguments?.getString("fraudId") ?: ""
            // With no known location the click is ignored and requestState stays unchanged, so no
            // loading is shown.
            location?.let { location ->
                viewModel.viewModelScope.launch(CoroutineErrorHandler + Dispatchers.IO) {
                    // postValue is needed because the coroutine runs on the IO dispatcher, off the
                    // main thread.
                    viewModel.requestState.postValue(Resource.Loading)
                    runCatching {
                        val result = viewModel.createRideRoadUseCase.execute(
                            CreateRideRoadUseCase.Params(
                                location.latitude,
                                location.longitude,
                                serviceId,
                                fraudId
                            )
                        )
                        viewModel.requestState.postValue(Resource.Success(result))
                    }.onFailure {
                        viewModel.requestState.postValue(Resource.Error(it.toErrorMessage()))
                    }
                }
            }
        }
    }

    override fun setupViews() {
        val viewModel = rideRoadViewModel
        viewModel.flags
            .asFlow()
            .collectWithLifecycle(viewLifecycleOwner, RideRoadConfirmCollector(this))
        // Both requestState observers receive every value; this one only dismisses, and only on
        // Success.
        viewModel.requestState.observe(viewLifecycleOwner, ::onCreateOrderEvent)
        // The created order is marked seen (its push opens no second screen) and the trip screen opens with it.
        viewModel.requestState.observe(viewLifecycleOwner, ActionDispatcher(3, this)::invoke)
        mainViewModel.listLanguageLive.observe(viewLifecycleOwner, ::observeListLanguage)
    }

    private fun onCreateOrderEvent(resource: Resource<String>) {
        if (resource is Resource.Success) {
            dismiss()
        }
    }

    /**
     * Every language map update is passed on unchanged, so the texts refresh while the dialog is
     * shown.
     */
    private fun observeListLanguage(languages: Map<String, String>) = confirmViewModel.sendText(languages)
}
