/*
 * Builds the paged order history list that the driver app shows for a single status filter. A
 * change to the status or the text map reloads the first page through loadOrderHistory. Later
 * pages are loaded by passing the last order id. Each call fetches ten orders from the repository
 * and maps them to rows with localized status labels. It then rebuilds the whole list, grouped
 * under date titles, with a load-more item or an empty-state view at the end.
 */
package net.zallerel.driver.app.ui.main.fragment.order_history.child

import android.text.format.DateFormat
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.order3.OrderFeedbackUseCase
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.ui4.getDimen8
import app.ui4.getDimen40
import app.ui4.getDimen50
import app.ui4.mergeLiveData
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.ui.adapters.LoadMoreViewItem
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import java.util.UUID
import kotlinx.coroutines.CancellationException

class OrderHistoryChildViewModel(val getOrderHistoryUseCase: OrderFeedbackUseCase) : BaseViewModel() {
    /**
     * Four placeholder rows are shown while the first page loads.
     */
    private val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
    )
    val status = MutableLiveData<OrderDetail.Status>()
    var hasMorePages: Boolean = false

    // Reloads the first page whenever the status filter or the text map changes
    val viewItems: MutableLiveData<List<ViewItem>> = mergeLiveData(status, textMap) {
        loadOrderHistory(null)
    }

    /**
     * Returns without changing the list until both the status and the text map have values.
     */
    suspend fun loadOrderHistory(lastOrderId: String?) {
        val status = status.value ?: return
        val textMap = textMap.value ?: return
        // When loading a later page, only order rows survive from the previous list; titles, spacers,
        // placeholders and the load-more item are rebuilt below, and the new page is appended after the kept rows.
        val viewItems = viewItems.value
        // A null lastOrderId means a fresh first page, so any earlier rows are dropped even if the
        // list is already filled.
        val lastViewItems = viewItems?.takeIf { lastOrderId != null }?.filterIsInstance<OrderHistoryViewItem>()?.toMutableList() ?: mutableListOf()
        // Placeholders replace the list only when no rows are kept, so paging does not blank rows
        // that are already visible.
        if (lastViewItems.isEmpty()) {
            this.viewItems.value = loadingItems
        }
        val orders: List<OrderHistory> = runCatching {
            val statuses = listOf(status)
            // Cancelled orders come from their own repository call, which takes no status
            // argument.
            if (statuses.contains(OrderDetail.Status.CANCELLED)) {
                getOrderHistoryUseCase.orderRepository.getOrderHistoryCancel(
                    lastOrderId = lastOrderId,
                    limit = 10,
                )
            } else {
                getOrderHistoryUseCase.orderRepository.getOrderHistory(
                    lastOrderId = lastOrderId,
                    limit = 10,
                    orderStatus = statuses,
                )
            }
        }.getOrElse {
            // Rethrowing cancellation lets coroutine cancellation propagate. Any other failure is
            // treated as a page with no orders.
            if (it is CancellationException) throw it
            emptyList()
        }
        lastViewItems += orders.map {
            val status = it.statusStr?.let { value -> OrderDetail.findStatusByValue(value) }
            val displayStatus = when(status) {
                // A completed order whose subStatus equals the RETURNING value gets the returning
                // label instead of the completed one.
                OrderDetail.Status.COMPLETED -> if (it.subStatus == OrderDetail.Status.RETURNING.value) {
                    textMap["ongoing_returningstatus_text"]
                } else {
                    textMap["history_completestatus_label"]
                }
                OrderDetail.Status.CANCELLED -> textMap["history_cancelstatus_label"]
                OrderDetail.Status.IN_PROCESS -> textMap["ongoing_inprocessstatus_text"]
                OrderDetail.Status.CREATED -> textMap["ongoing_findingstatus_text"]
                OrderDetail.Status.ASSIGNED -> textMap["ongoing_assignedstatus_text"]
                OrderDetail.Status.FINDING -> textMap["home_favdes_des"]
                else -> null
            }
            OrderHistoryViewItem(
                id = it.orderId ?: "",
                data = it,
                serviceImage = it.service?.iconUrl ?: DrawableRes.img_avatar_default,
                title = it.totalFeeDisplay ?: "",
                caption = listOfNotNull(
                    DateFormat.format("HH:mm", (it.orderTime?.toLong() ?: 0L) * 1000).toString(),
                    it.service?.displayName?.ifBlank { null }
                ).joinToString(" | ") { it },
                status = status ?: OrderDetail.Status.CANCELLED,
                subStatus = it.subStatus ?: "",
                statusText = displayStatus ?: "",
                pickUpText = it.path.firstOrNull()?.let {
                    // A blank or null short address falls back to the full address.
                    it.shortAddress?.ifBlank { null } ?: it.address
                } ?: "",
                endText = it.path.lastOrNull()?.let {
                    it.shortAddress?.ifBlank { null } ?: it.address
                } ?: "",
                wayPointText = if (it.path.size > 2) "+${it.path.size - 2}" else "",
                timeDate = DateFormat.format("dd/MM/yyyy", (it.orderTime?.toLong() ?: 0L) * 1000).toString()
            )
        }
        // groupBy keeps the order in which each date first appears, so titles follow the
        // repository's order of orders.
        this.viewItems.value = lastViewItems.groupBy {
            it.timeDate
        }.flatMap {
            mutableListOf<ViewItem>(TitleViewItem(title = it.key)).apply {
                it.value.forEachIndexed { index, orderHistoryViewItem ->
                    if (index > 0) {
                        add(
                            SpaceViewItem(
                                id = "${it.key}_$index",
                                height = getDimen8(),
                                background = DrawableRes.bg_solid_color_surface_variant
                            )
                        )
                    }
                    add(orderHistoryViewItem)
                }
            }
        }.toMutableList<ViewItem>().apply {
            // Load-more is offered only when this call returned orders. An empty or failed later
            // page ends paging but keeps the existing rows.
            if (orders.isNotEmpty()) {
                add(LoadMoreViewItem(UUID.randomUUID().toString()))
            }
            // The list is empty only when nothing was kept and nothing was fetched. In that case
            // the empty-state view replaces the list.
            if (isEmpty()) {
                add(
                    SpaceViewItem(
                        height = getDimen50(),
                    )
                )
                add(
                    EmptyViewItem(
                        "",
                        image = DrawableRes.img_history_empty,
                        text = textMap["history_emptystage_des"] ?: "",
                        imagePaddingVertical = getDimen40()
                    )
                )
            }

        }
    }
}
