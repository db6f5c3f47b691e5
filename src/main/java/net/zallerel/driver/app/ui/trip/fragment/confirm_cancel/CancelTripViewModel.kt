/*
 * Builds the state of the trip-cancel screen from the order shown in orderDetail, the text table
 * in textMap and the driver cancel reasons loaded from the order repository. Loaded reasons become
 * view items, with loading placeholders while they arrive. The items then get the current
 * selection from selectedReasonId, plus a comment input when the "other" reason is picked. The
 * header title and the confirm button state are derived from the same sources, and the button also
 * follows the cancelStatus and acceptOrderStatus results set from outside.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_cancel

import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.order3.OrderRatingUseCase
import app.request.NetworkUtils
import app.resources2.LayoutRes
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setWhenActive
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem
import net.zallerel.driver.base.entity.CancelReason
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

// Id of the cancel reason that asks the driver for a free-text comment
private const val CANCEL_REASON_OTHER = 7000

class CancelTripViewModel(
    val cancelUseCase: OrderRatingUseCase
) : BaseViewModel() {

    /**
     * Three placeholder rows shown in place of the reason list while cancelResult is Loading.
     */
    val loadingViewItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_trip_cancel_loading),
        LoadingViewItem(LayoutRes.rv_item_trip_cancel_loading),
        LoadingViewItem(LayoutRes.rv_item_trip_cancel_loading),
    )

    /**
     * Set from outside; every derived list and the title return early until it holds a value.
     */
    val orderDetail = MediatorLiveData<OrderDetail>()

    val titleInfo = mergeLiveData<String>(this, orderDetail, textMap) {
        val od = orderDetail.value ?: return@mergeLiveData
        val tm = textMap.value ?: return@mergeLiveData

        val isExpress = od.service?.type == Service.Type.EXPRESS_ONDEMAND
        val isPickup = od.currentPath?.type == Path.Type.PICK_UP
        val isDropoff = od.currentPath?.type == Path.Type.DROP_OFF
        val isReturn = od.currentPath?.type == Path.Type.RETURN
        val isRoundTrip = od.currentPath?.type == Path.Type.ROUND_TRIP

        // Only express orders get a title for drop-off, round-trip and return points; a
        // non-express drop-off falls to else and yields null, as does a key missing from textMap.
        value = when {
            isExpress && isPickup -> {
                tm["failpoint_expresspickup_header"]
            }

            !isExpress && isPickup -> {
                tm["failpoint_ridepickup_header"]
            }

            isExpress && isDropoff -> {
                tm["failpoint_expressdropoff_header"]
            }

            isExpress && isRoundTrip -> {
                tm["failpoint_expressroundtrip_header"]
            }

            isExpress && isReturn -> {
                tm["failpoint_expressreturn_header"]
            }

            else -> {
                null
            }
        }
    }

    /**
     * Emits Loading first, then either Success with the reasons or Error carrying the unwrapped
     * failure.
     */
    val cancelResult = launchLiveData<Resource<List<CancelReason>>>(this) {
        value = Resource.Loading
        runCatching {
            // Only CancelReason elements are kept; anything else in the result is dropped.
            val data = cancelUseCase.orderRepository.getCancelReasonOrder("DRIVER").filterIsInstance<CancelReason>()
            value = Resource.Success(data)
        }.onFailure { error ->
            value = Resource.Error(NetworkUtils.unwrapError(error))
        }
    }

    val cancelViewItemList = mergeLiveData<List<ViewItem>>(this, orderDetail, cancelResult) {
        val od = orderDetail.value ?: return@mergeLiveData
        val res = cancelResult.value ?: return@mergeLiveData

        if (res is Resource.Loading) {
            setIfChangedWhenActive(loadingViewItems)
            return@mergeLiveData
        }

        // An Error result returns here, so the list keeps whatever it last held.
        if (res !is Resource.Success<List<CancelReason>>) return@mergeLiveData

        setIfChangedWhenActive(
            res.data
                .filter {
                    // A null or empty pointTypes or serviceTypes list matches every order;
                    // otherwise it must contain the current path type or service type value.
                    val a = it.pointTypes.isNullOrEmpty() || it.pointTypes?.contains(od.currentPath?.type?.value) == true
                    val b = it.serviceTypes.isNullOrEmpty() || it.serviceTypes?.contains(od.service?.type?.value) == true
                    a && b
                }
                .sortedWith(CancelReasonComparator())
                .map {
                    // Items start unselected; selection is applied afterwards by viewItemList,
                    // which sets isSelected on these same objects.
                    CancelTripViewItem(
                        id = it.id.toString(),
                        data = it,
                        text = it.description ?: "",
                        isSelected = false
                    )
                }
        )
    }

    /**
     * Holds the id of the reason the driver picked; null means nothing is selected.
     */
    val selectedReasonId = MediatorLiveData<Int>()

    val viewItemList = mergeLiveDataVariant<List<ViewItem>>(this, selectedReasonId, cancelViewItemList, textMap) {
        val id = selectedReasonId.value
        val tm = textMap.value ?: return@mergeLiveDataVariant
        val cli = cancelViewItemList.value ?: return@mergeLiveDataVariant

        cli.filterIsInstance<CancelTripViewItem>().forEach {
            val reason = it.data as? CancelReason
            it.isSelected = reason?.id == id
        }

        setWhenActive(cli.toMutableList().also {
            // The comment input goes after all reasons, which the comparator already ends with the
            // "other" reason.
            if (id == CANCEL_REASON_OTHER) {
                it.add(
                    InputViewItem(
                        id = "",
                        title = tm["failpoint_othercomment_title"] ?: "",
                        placeholder = tm["failpoint_othercomment_pld"] ?: ""
                    )
                )
            }
        })
    }

    // Items of cancelViewItemList are updated in place, so copies are emitted for display
    val viewItemListDisplay = mergeLiveData<List<ViewItem>>(this, viewItemList) {
        val list = viewItemList.value ?: return@mergeLiveData
        setWhenActive(list.map {
            when (it) {
                is CancelTripViewItem -> it.copy()
                else -> it
            }
        })
    }

    val cancelStatus = MediatorLiveData<Resource<*>>()

    val acceptOrderStatus = MediatorLiveData<Resource<Boolean>>()

    /**
     * Recomputes the confirm button from the selection, the comment input and the two request
     * statuses.
     */
    val buttonInfo = mergeLiveDataVariant<ButtonInfo>(this, viewItemList, acceptOrderStatus, cancelStatus) {
        val acc = acceptOrderStatus.value
        val can = cancelStatus.value
        val tm = textMap.value ?: return@mergeLiveDataVariant

        val otherReason = viewItemList.value?.firstOrNull { it is InputViewItem } as? InputViewItem
        // With no selection the chain gives null and the button is disabled. Selecting reason 3
        // gives false, negated to true (enabled). Selecting 7000 with a blank comment gives true,
        // negated to false (disabled).
        val isEnable = viewItemList.value
            ?.firstOrNull { it is CancelTripViewItem && it.isSelected }
            ?.let { it as? CancelTripViewItem }
            ?.let {
                val reason = it.data as? CancelReason
                reason?.id == CANCEL_REASON_OTHER && otherReason?.inputText.isNullOrBlank()
            }
            ?.not() ?: false

        // A pending request in either status shows the loading label, but does not change
        // isEnable.
        val isLoading = acc is Resource.Loading || can is Resource.Loading
        val text = when {
            isLoading -> tm["acceptorder_loading_btn"] ?: ""
            else -> tm["failpoint_confirm_btn"] ?: ""
        }

        setIfChangedWhenActive(
            ButtonInfo(
                text = text,
                isEnable = isEnable,
                isLoading = isLoading
            )
        )
    }

    // Places the "other" reason after all the rest
    private class CancelReasonComparator<T> : Comparator<T> {

        /**
         * Casts both arguments, so it only works on lists of CancelReason.
         */
        override fun compare(o1: T, o2: T): Int {
            val reason1 = (o1 as CancelReason).id == CANCEL_REASON_OTHER
            val reason2 = (o2 as CancelReason).id == CANCEL_REASON_OTHER
            // Since false sorts before true, the "other" reason goes last, and the stable
            // sortedWith keeps the rest in order: ids [7000, 3, 5] become [3, 5, 7000].
            return reason1.compareTo(reason2)
        }
    }

    /**
     * Data class, so setIfChangedWhenActive can compare instances by their three fields.
     */
    data class ButtonInfo(
        val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean
    )

}
