/*
 * Exposes the driver's on-going orders as LiveData and turns them, together with the text map,
 * into the footer's title, button text and visibility. onGoingState starts at Loading and then
 * mirrors each value the repository flow emits. onGoingInfo builds an OnGoingInfo only once both
 * sources hold a value.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.on_going

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.order3.OrderReceiptUseCase
import app.ui4.intOrDefault
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.base.entity.OrderDetail

class OnGoingViewModel(
    val getOnGoingAsyncUseCase: OrderReceiptUseCase
) : BaseViewModel() {

    val orderDetail = MutableLiveData<OrderDetail?>()

    val onGoingState = launchLiveData {
        setValue(Resource.Loading)
        getOnGoingAsyncUseCase.orderRepository.getOnGoingAsync().collect {
            setValue(it)
        }
    }

    data class OnGoingInfo(
        val title: String, val action: String, val isShow: Boolean
    )

    // Recomputed whenever the on-going orders or the text map change; the current order is not counted.
    val onGoingInfo = mergeLiveData(onGoingState, textMap) {
        val state = onGoingState.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        /**
         * Example: a Success holding three orders gives current 2, so {order_counts} in the title
         * becomes 2 and isShow is true. A single order gives 0, which hides the footer.
         */
        val current = state.asSuccess()?.data?.size.intOrDefault(0) - 1
        setIfChangedWhenActive(
            OnGoingInfo(
                map["ongoing_orderlist_title"].orEmpty().replace("{order_counts}", "$current"),
                map["ongoing_orderlist_btn"].orEmpty(),
                current > 0
            )
        )
    }

}
