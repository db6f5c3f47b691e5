/*
 * Builds the ongoing-orders screen state from the order repository and the textMap strings. Each
 * time textMap changes, onGoingState reloads. It may first post loading placeholders, then fetch
 * ongoing orders, map each one to an OrderHistoryViewItem with localized status and scheduling
 * text, and post them grouped under date titles. viewItemList mirrors only the Success values of
 * onGoingState, and loadOnGoingState in turn reads viewItemList to decide whether placeholders or
 * an error may replace what is shown.
 */
package net.zallerel.driver.app.ui.common.on_going

import android.text.format.DateFormat
import app.ui4.getDimen8
import app.ui4.getDimen50
import extensions.nullIfBlank as ifBlankAsNull
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.adapters.OrderHistoryViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.OrderDetail.Status
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.request.NetworkUtils
import app.prefs2.AppPreferences
import app.core.queue.Resource
import net.zallerel.driver.app.R
import app.trip.items.TripViewItemFactory
import app.order3.OrderShareUseCase
import app.base.viewmodel.BaseViewModel

class OnGoingViewModel(
    private val getOnGoingUseCase: OrderShareUseCase,
    private val sharedPrefs: AppPreferences,
) : BaseViewModel() {

    /**
     * Four identical placeholder rows. They are posted as a Success, so they also reach
     * viewItemList while a first load runs.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading)
    )

    /**
     * Stays unset until textMap has a value, and a missing "ongoing_header" key gives an empty
     * title.
     */
    val titleInfo = mergeLiveData<String>(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        value = textMap["ongoing_header"] ?: ""
    }

    val onGoingState = mergeLiveData<Resource<List<ViewItem>>>(textMap) {
        loadOnGoingState()
    }

    /**
     * Reads the stored preference once, when the live data is launched.
     */
    val orderIdObvoVia = launchLiveData<String> {
        value = sharedPrefs.orderIdObvoVia
    }

    /**
     * Error states are ignored here, so the list keeps its last successful content, and
     * setIfNotEqual skips posting a list equal to the current one.
     */
    val viewItemList = mergeLiveData<List<ViewItem>>(onGoingState) {
        (onGoingState.value as? Resource.Success<List<ViewItem>>)?.let {
            setIfNotEqual(it.data)
        }
    }

    companion object {
        /** Loads the list of [viewModel] again; RefreshOnGoingCoroutine calls it when no load is pending. */
        suspend fun loadOnGoingState(viewModel: OnGoingViewModel) = viewModel.loadOnGoingState()
    }

    private suspend fun loadOnGoingState() {
        val textMap = textMap.value ?: return
        // Only real order rows count, so placeholders left by an earlier attempt still let a new
        // load show placeholders again or an error.
        val currentItems = viewItemList.value?.filterIsInstance<OrderHistoryViewItem>() ?: listOf()
        // Placeholders are shown only while no order is listed yet
        if (currentItems.isEmpty()) {
            // Posted before the suspending fetch, so the placeholders stay visible while it runs.
            onGoingState.value = Resource.Success(loadingItems)
        }
        val resultList = mutableListOf<OrderHistoryViewItem>()
        // When orders are already listed, a failed fetch does not replace them with an error
        // state; they stay as they are.
        val orders = runCatching {
            getOnGoingUseCase.orderRepository.getOnGoing()
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            if (currentItems.isEmpty()) {
                onGoingState.value = Resource.Error(NetworkUtils.unwrapError(e))
            }
            return
        }

        val ongoingList = orders.map {
            val status = it.statusStr?.let { status ->
                OrderDetail.findStatusByValue(status)
            }
            val subStatus = it.subStatus
            // A missing or unknown status gives null here, which is shown as empty text, while the
            // item's status falls back to CANCELLED further down.
            val statusText = when (status) {
                Status.COMPLETED -> if (subStatus == Status.RETURNING.value) textMap["ongoing_returningstatus_text"] else textMap["history_completestatus_label"]
                Status.CANCELLED -> textMap["history_cancelstatus_label"]
                Status.IN_PROCESS -> textMap["ongoing_inprocessstatus_text"]
                Status.CREATED -> textMap["ongoing_findingstatus_text"]
                Status.ASSIGNED -> textMap["ongoing_assignedstatus_text"]
                Status.FINDING -> textMap["ongoing_findingstatus_text"]
                else -> null
            }

            // The same timestamp drives the caption time, the grouping date and the scheduling
            // banner.
            val rideTime = TripViewItemFactory.getHistoryTimeMillis(it)

            val time = DateFormat.format("HH:mm", rideTime).toString()
            val posName = it.service?.displayName?.ifBlankAsNull()

            // time is never null, so the caption is the time alone or, with a non-blank service
            // name, the time and name joined by " | ", for example "14:05 | Name".
            val dateTime = listOfNotNull(time, posName).joinToString(" | ") { part -> part }

            val date = DateFormat.format("dd/MM/yyyy", rideTime).toString()

            val schedulingTime = run {
                // Only future orders get a banner: a time-only banner when their year and day of
                // year match the current ones, otherwise one with time and date. Past orders get an
                // empty string.
                if (TripViewItemFactory.isHistoryInFuture(it) && Calendar.getInstance().apply { timeInMillis = TripViewItemFactory.getHistoryTimeMillis(it) }.let { c ->
                        c.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    }
                ) {
                    val scheduling = textMap["ongoing_schedulingtoday_banner"] ?: ""
                    // Only the {time} placeholder is filled here, and a template without it is
                    // left unchanged.
                    return@run scheduling.replace("{time}", time)
                } else if (TripViewItemFactory.isHistoryInFuture(it)) {
                    val scheduling = textMap["ongoing_scheduling_banner"] ?: ""
                    return@run scheduling.replace("{time}", time).replace("{date}", date)
                } else {
                    return@run ""
                }
            }

            // A non-blank short address wins over the full address for pickup and end. Points
            // between the first and last count as waypoints, so a 4-point path shows "+2" and a
            // path of 2 or fewer points shows nothing.
            OrderHistoryViewItem(
                id = it.orderId ?: "",
                data = it,
                serviceImage = it.service?.iconUrl ?: R.drawable.img_avatar_default,
                title = it.totalFeeDisplay ?: "",
                caption = dateTime,
                status = status ?: Status.CANCELLED,
                subStatus = subStatus ?: "",
                statusText = statusText ?: "",
                pickUpText = it.path.firstOrNull()?.shortAddress?.ifBlankAsNull() ?: it.path.firstOrNull()?.address ?: "",
                endText = it.path.lastOrNull()?.shortAddress?.ifBlankAsNull() ?: it.path.lastOrNull()?.address ?: "",
                wayPointText = if (it.path.size > 2) "+${it.path.size - 2}" else "",
                timeDate = date,
                waiting = schedulingTime
            )
        }

        resultList.addAll(ongoingList)

        // groupBy keeps the order in which dates first appear, so each date title heads its orders
        // in fetch order.
        onGoingState.value = Resource.Success(resultList.groupBy { it.timeDate }.flatMap {
            listOf<ViewItem>(TitleViewItem(titleText = it.key)) + it.value.flatMapIndexed { index, item ->
                if (index > 0) {
                    listOf(
                        SpaceViewItem(
                            id = "${it.key}_$index",
                            height = getDimen8(),
                            background = R.drawable.bg_solid_color_surface_variant
                        ), item
                    )
                } else {
                    listOf(item)
                }
            }
        }.toMutableList().apply {
            // With no orders at all, a top spacer and an empty-state message are posted instead of
            // a list.
            if (isEmpty()) {
                EmptyViewItem(
                    id = "",
                    image = R.drawable.img_history_empty,
                    text = textMap["ongoing_emptystage_text"] ?: "",
                ).let {
                    add(SpaceViewItem(height = getDimen50()))
                    add(it)
                }
            }
        })
    }
}
