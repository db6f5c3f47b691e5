/*
 * Turns a customer, an order detail and a typed code into a list of voucher rows plus the state of
 * a use-now button. promotionState calls the voucher repository once inputCode, customerId and
 * orderDetailId all have values. viewItemList merges the result with locally held vouchers into
 * rows, or into placeholder and empty rows. viewItemListDisplay then marks the selected code and
 * orders the rows, and buttonInfo compares the selected code with the applied one. setSelectedCode
 * is the only action that changes the selection.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import errors.unwrapError
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import extensions.orDefault
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import app.ui4.setWhenActive
import formatting.formatExpiry
import kotlinx.coroutines.flow.launchIn
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.VoucherData
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R
import app.core.queue.Resource
import usecase.ListVoucherUseCase
import app.base.viewmodel.BaseViewModel

class PromotionViewModel(
    val getListVoucherUseCase: ListVoucherUseCase,

    ) : BaseViewModel() {

    /**
     * Three identical placeholder rows, added to viewItemList while promotionState is
     * Resource.Loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading)
    )

    /**
     * Emits nothing until textMap has a value; a missing key yields an empty title.
     */
    val titleInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        setValue(map["promotion_header"].orEmpty())
    }

    // Inputs
    @JvmField
    val inputCode = MediatorLiveData<String>()
    @JvmField
    val customer = MediatorLiveData<Customer?>()
    /**
     * Maps a null customer, or a null id, to an empty string, so a blank customerId means no
     * customer.
     */
    val customerId = mergeLiveData(customer) {
        setIfNotEqual(customer.value?.id.orEmpty())
    }
    val selectedCode = MediatorLiveData<String?>()
    val appliedCode = MediatorLiveData<String?>()
    val orderDetail = MediatorLiveData<OrderDetail?>()
    val orderDetailId = mergeLiveData(orderDetail) {
        setIfNotEqual(orderDetail.value?.id.orEmpty())
    }
    val vouchers = MediatorLiveData<List<VoucherData.Voucher>?>(emptyList())

    val keyinHint = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        setValue(map["promotion_keyin_hint"].orEmpty())
    }

    // Source of truth
    val promotionState = mergeLiveData(
        inputCode,
        customerId,
        orderDetailId
    ) {
        // All three inputs must hold values before any fetch. A blank customer id skips the fetch,
        // so promotionState keeps whatever it last held.
        val inputValue = inputCode.value ?: return@mergeLiveData
        val currentCustomerId = customerId.value ?: return@mergeLiveData
        val currentOrderDetailId = orderDetailId.value ?: return@mergeLiveData
        if (currentCustomerId.isBlank()) return@mergeLiveData

        // Loading is set before the repository call, so the list shows loadingItems until Success
        // or Error replaces it.
        setValue(Resource.Loading)
        try {
            // If customer has become null, the block returns with the state still at Loading.
            val currentCustomer = customer.value ?: return@mergeLiveData
            // A customer without a phone number throws here; the catch below turns it into
            // Resource.Error.
            val currentPhone = currentCustomer.phoneNumber ?: throw IllegalStateException("Customer has no phone number")
            val response = getListVoucherUseCase.repository.getListVouchers(
                currentOrderDetailId,
                inputValue,
                currentCustomerId,
                currentPhone
            )
            setValue(Resource.Success(response))
        } catch (t: Throwable) {
            // The error path matches no branch in viewItemList, so the user only sees the EMPTY
            // row.
            setValue(Resource.Error(t.unwrapError()))
        }
    }

    // Derived items (generated when their inputs exist)
    val viewItemList = mergeLiveDataVariant(customerId, orderDetail, textMap, promotionState, vouchers) {
        val cId = customerId.value ?: return@mergeLiveDataVariant
        val map = textMap.value ?: return@mergeLiveDataVariant

        val list = mutableListOf<ViewItem>()

        // A blank id shows the add-customer row and skips the voucher rows.
        val isAddCustomer = cId.isBlank()

        if (isAddCustomer) {
            list += EmptyViewItem(
                id = "ADD_CUSTOMER",
                image = R.drawable.img_empty_voucher,
                text = map["promotion_emptystage_text"].orEmpty(),
                action = map["promotion_addcustomerphone_btn"].orEmpty(),
            )
        }

        // With a customer, nothing is emitted until both promotionState and vouchers have values.
        if (!isAddCustomer) {
            if (promotionState.value == null) return@mergeLiveDataVariant
            if (vouchers.value == null) return@mergeLiveDataVariant
        }

        if (cId.isNotBlank()) {
            val currentPromotionState = promotionState.value
            val currentTextMap = textMap.value
            val currentVouchers = vouchers.value

            val items = mutableListOf<ViewItem>()
            if (currentPromotionState != null && currentTextMap != null && currentVouchers != null) {
                when (currentPromotionState) {
                    is Resource.Loading -> {
                        items.addAll(loadingItems)
                    }

                    is Resource.Success -> {
                        val model = currentPromotionState.data as VoucherData
                        // Order matters: local vouchers come first, then availableVoucher, then
                        // exchangePoint.
                        val all = currentVouchers + (model.availableVoucher.orEmpty()) + model.exchangePoint.orEmpty()

                        // groupBy keeps encounter order, and first() keeps the earliest voucher
                        // per code. For example, local [A] plus fetched [A, B] gives the local A,
                        // then B. Vouchers whose code is null collapse into one row.
                        val mapByCode = all.groupBy { it.code }.mapValues { it.value.first() }
                        items += mapByCode.values.map {
                            PromotionViewItem(
                                code = it.code.orEmpty(),
                                data = it,
                                icon = it.images?.firstOrNull { it.type == "THUMBNAIL" }?.url?.toString().orEmpty(),
                                title = it.name.orEmpty(),
                                description = it.type?.name.orEmpty(),
                                actionViewDetail = currentTextMap.get("promotion_viewdetail_btn").orEmpty(),
                                expired = formatExpiry(currentTextMap, it.expiryDate),
                                countVoucher = it.remainingAmountOfUse.toString(),
                                isShowCountVoucher = it.remainingAmountOfUse.orDefault(0) > 0,
                                isSelected = false,
                                isAvailable = it.isAvailable,
                            )
                        }
                    }

                    else -> {}
                }
            }

            list.addAll(items)
        }

        // Reached when the state is Success with no vouchers, Error, or any other non-Loading
        // state. It is never reached for a blank id, because that path already added ADD_CUSTOMER.
        if (list.isEmpty()) {
            list.add(
                EmptyViewItem(
                    image = R.drawable.img_empty_voucher,
                    id = "EMPTY",
                    text = map["promotion_emptystage_text"].orEmpty(),
                )
            )
        }

        // setWhenActive decides when this list is emitted.
        setWhenActive(list)
    }

    val viewItemListDisplay = mergeLiveData(
        viewItemList,
        selectedCode,
    ) {
        // selectedCode starts null, so nothing is displayed until setSelectedCode or another
        // setter gives it a value.
        val currentList = viewItemList.value ?: return@mergeLiveData
        val currentSelectedCode = selectedCode.value ?: return@mergeLiveData
        // True when any promotion row has no index yet, which is true of rows just rebuilt by
        // viewItemList. It is sent as isScrollTop.
        val firsTimeAppear = currentList.filterIsInstance<PromotionViewItem>().filterIsInstance<PromotionViewItem>().any { it.index == null }
        val currentListDisplay = currentList.mapIndexed { index, viewItem ->
            if (viewItem is PromotionViewItem) {
                val isSelected = viewItem.code == currentSelectedCode
                // An index is assigned only once per row object, so later selection changes do not
                // reorder rows. On first display, the selected row gets -1 and every other row
                // gets its list position. For example, with b selected in [a, b, c], the indices
                // are 0, -1, 2, and sorting yields b, a, c.
                if (viewItem.index == null) viewItem.index = if (isSelected) -1 else index
                viewItem.copy(isSelected = viewItem.code == currentSelectedCode)
            } else viewItem
        }.sortedWith(IndexComparator())
        setIfNotEqual(DataInfo(firsTimeAppear, currentListDisplay))
    }

    // Loading
    val loadingState = MediatorLiveData<Resource<*>>()

    // Actions
    fun setSelectedCode(s: String, reset: Boolean) {
        // Choosing the already selected code without reset clears the selection to an empty
        // string. With reset, the same code is set again.
        if (selectedCode.value == s && !reset) {
            selectedCode.setIfChanged("", equals = { t1, t2 -> t1 == t2 })
            return
        }
        selectedCode.setIfChanged(s, equals = { t1, t2 -> t1 == t2 })
    }

    val buttonInfo = mergeLiveDataVariant(
        loadingState,
        selectedCode,
        textMap,
        appliedCode
    ) {
        val currentSelectedCode = selectedCode.value
        val currentAppliedCode = appliedCode.value
        val currentTextMap = textMap.value ?: return@mergeLiveDataVariant

        // True when the selected code equals the applied code, including when both are null.
        val isLoading = currentSelectedCode == currentAppliedCode
        val isSelected = !isLoading
        val text = currentTextMap.get("promotion_usenow_btn").orEmpty()
        // Hidden only when selection and applied code match and the selection is null or blank.
        // For example, nothing selected and nothing applied hides the button. Selected "A" with
        // applied "A" shows the button with isSelected false.
        val isShow = !(isLoading && currentSelectedCode.isNullOrBlank())

        setIfNotEqual(
            ButtonInfo(text, isShow, isSelected, loadingState.value is Resource.Loading)
        )
    }

    init {
        // Collecting promotionState in viewModelScope keeps it observed for the ViewModel's
        // lifetime, so it stays active even when no view observes it.
        promotionState.asFlow().launchIn(viewModelScope)
    }

    /**
     * isScrollTop carries the first-appearance flag from viewItemListDisplay.
     */
    data class DataInfo(val isScrollTop: Boolean, val viewItemList: List<ViewItem>)

    data class ButtonInfo(val text: String, val isShow: Boolean, val isSelected: Boolean, val isLoading: Boolean)

    /**
     * Rows that are not PromotionViewItem, or that have a null index, sort as 0. Because
     * sortedWith is stable, rows with equal indices keep their relative order.
     */
    class IndexComparator : Comparator<ViewItem> {
        override fun compare(o1: ViewItem?, o2: ViewItem?): Int {
            // Get the index from o1, or default to 0 if not applicable
            val index1 = if (o1 is PromotionViewItem) o1.index.orDefault(0) else 0
            // Get the index from o2, or default to 0 if not applicable
            val index2 = if (o2 is PromotionViewItem) o2.index.orDefault(0) else 0
            // Compare the indexes
            return index1.compareTo(index2)
        }
    }
}
