/*
 * Turns a request's Resource state and a text dictionary into the ScreenInfo a ride-road confirm
 * dialog shows, and wraps the injected use case in a new CreateRideRoadUseCase on every read of
 * createRideRoadUseCase.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road.confirm

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.order3.AcceptGodEyeUseCase
import app.ride.domain.CreateRideRoadUseCase
import app.ui4.mergeLiveDataVariant

class RideRoadConfirmViewModel(private val createOrderUseCase: AcceptGodEyeUseCase) :
    BaseViewModel() {

    val requestState = MediatorLiveData<Resource<String>>()

    val screenInfo = mergeLiveDataVariant(requestState, textMap) {
        // Once the request is Success the block returns without assigning value, so the last
        // ScreenInfo, for example one with isLoading true, stays as it was.
        when (requestState.value) {
            is Resource.Success -> return@mergeLiveDataVariant
            else -> {
                // With no dictionary yet nothing is published, and any missing key falls back to
                // an empty string.
                val dic = textMap.value ?: return@mergeLiveDataVariant
                value = ScreenInfo(
                    title = dic["waveorder_routeconfirm_btn"] ?: "",
                    value = dic["waveorder_popup_des"] ?: "",
                    negative = dic["account_deletepopupcancel_btn"] ?: "",
                    positive = dic["waveorder_start_btn"] ?: "",
                    isLoading = requestState.value is Resource.Loading
                )
            }
        }
    }

    /** The confirm dialog's names for the order creation and the screen state it renders. */
    val createRideRoadUseCase get() = CreateRideRoadUseCase(createOrderUseCase)
    /**
     * Returns the same screenInfo object, not a copy.
     */
    val flags get() = screenInfo

    /**
     * loading is set once from isLoading when the object is built.
     */
    data class ScreenInfo(
        @JvmField
        val title: String,
        @JvmField
        val value: String,
        @JvmField
        val negative: String,
        @JvmField
        val positive: String,
        val isLoading: Boolean
    ) {
        /** isLoading under the name the dialog's collector reads. */
        @JvmField
        val loading = isLoading
    }

}
