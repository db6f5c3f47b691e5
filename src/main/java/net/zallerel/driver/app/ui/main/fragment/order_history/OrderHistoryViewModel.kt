/*
 * Derives the history screen's header title and tab list from textMap. Both recompute on each
 * textMap change and do nothing while it is null. A missing key gives an empty label.
 */
package net.zallerel.driver.app.ui.main.fragment.order_history

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import livedata.emitValue as emit
import app.ui4.mergeLiveData
import kotlinx.coroutines.flow.launchIn
import net.zallerel.driver.base.entity.OrderDetail
import app.base.viewmodel.BaseViewModel

class OrderHistoryViewModel : BaseViewModel() {
    data class TabInfo(val orderStatus: OrderDetail.Status, val text: String)

    val titleInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        setValue(map["history_header"] ?: "")
    }

    /**
     * The tabs are always completed then cancelled, and the fragment relabels positions 0 and 1 by
     * that order.
     */
    val tabInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        val tabsInfo = listOf(
            TabInfo(
                orderStatus = OrderDetail.Status.COMPLETED,
                map["history_completestatus_label"] ?: "",
            ),
            TabInfo(
                orderStatus = OrderDetail.Status.CANCELLED,
                map["history_cancelstatus_label"] ?: "",
            ),
        )
        emit(tabsInfo)
    }

    init {
        // Keeps an observer on tabInfo until viewModelScope is cancelled, even before the fragment
        // collects it.
        tabInfo.asFlow().launchIn(viewModelScope)
    }
}
