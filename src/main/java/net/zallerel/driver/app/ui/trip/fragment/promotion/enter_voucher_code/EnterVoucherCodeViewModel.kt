/*
 * Looks up a single voucher from a code the user types in and turns the result into rows for the
 * promotion list. The screen supplies the order, customer, promotion id and voucher code. The
 * order and customer are reduced to their ids. Once all four inputs are present, promotionState
 * fetches the voucher and moves from Loading to Success or Error. promotionViewItem combines that
 * state with the text lookup to produce loading rows, a promotion row or an empty-state row. The
 * title and screen info depend only on the text lookup.
 */
package net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import errors.parseError
import app.ui4.intOrDefault
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import format.DetectionLog
import kotlinx.coroutines.flow.launchIn
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.VoucherData
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import app.resources2.LayoutRes
import app.core.queue.Resource
import app.core.queue.successOrNull
import usecase.VoucherUseCase
import app.base.viewmodel.BaseViewModel

class EnterVoucherCodeViewModel(
    val getVoucherUseCase: VoucherUseCase
) : BaseViewModel() {
    /**
     * A single loading row, shown while the voucher request is running.
     */
    val loadingItems = listOf(LoadingViewItem(LayoutRes.rv_item_more_loading))

    val title = mergeLiveData(textMap) {
        val pTextMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(pTextMap["promotion_keyin_header"] ?: "")
    }

    @JvmField
    val orderDetail = MediatorLiveData<OrderDetail>()
    /**
     * A null order becomes an empty id rather than null, so it does not stop promotionState's null
     * checks.
     */
    val orderDetailId = mergeLiveData(orderDetail) {
        setIfNotEqual(orderDetail.value?.id ?: "")
    }

    @JvmField
    val voucherCode = MediatorLiveData<String>()

    @JvmField
    val customer = MediatorLiveData<Customer>()
    val customerId = mergeLiveData(customer) {
        setIfNotEqual(customer.value?.id ?: "")
    }

    @JvmField
    val promotionId = MediatorLiveData<String>()

    /**
     * Nothing is requested until all four inputs are non-null; before that the state keeps its
     * previous value.
     */
    val promotionState = mergeLiveDataVariant(promotionId, orderDetailId, voucherCode, customerId) {
        val pVoucherCode = voucherCode.value ?: return@mergeLiveDataVariant
        val pCustomerId = customerId.value ?: return@mergeLiveDataVariant
        val pPromotionId = promotionId.value ?: return@mergeLiveDataVariant
        val pOrderDetailId = orderDetailId.value ?: return@mergeLiveDataVariant
        // Loading is published before the request starts so the list can switch to loading rows
        // straight away.
        value = Resource.Loading
        runCatching {
            val voucher: VoucherData.Voucher = getVoucherUseCase.getVoucher(
                pPromotionId,
                pOrderDetailId,
                pVoucherCode,
                pCustomerId
            )
            value = Resource.Success(voucher)
        }.onFailure {
            value = Resource.Error(parseError(it))
        }
    }

    val promotionViewItem = mergeLiveDataVariant(promotionState, textMap) {
        val pPromotionState = promotionState.value ?: return@mergeLiveDataVariant
        val pTextMap = textMap.value ?: return@mergeLiveDataVariant

        // While loading, the rows are only replaced and the text lookup is not used.
        if (pPromotionState is Resource.Loading) {
            setIfChangedWhenActive(loadingItems)
            return@mergeLiveDataVariant
        }

        val list = mutableListOf<Any>()
        // successOrNull gives no voucher for an Error state, and vouchers whose isAvailable is
        // false or null are skipped. Both cases leave the list empty.
        pPromotionState.successOrNull()?.data?.let { pVoucher ->
            if (pVoucher.isAvailable == true) {
                // The thumbnail is the URL of the first image of type THUMBNAIL, or empty if there
                // is none. The remaining uses are shown as text, and the flag after them is true
                // only when they come to more than 0 (the default is 0); for example, "0" gives
                // false.
                list.add(
                    PromotionViewItem(
                        pVoucher.name.orEmpty(),
                        pVoucher,
                        pVoucher.images?.firstOrNull { f -> f.type == "THUMBNAIL" }?.url?.toString().orEmpty(),
                        pVoucher.shortDescription.orEmpty(),
                        pVoucher.type?.name ?: "",
                        pTextMap["promotion_viewdetail_btn"].orEmpty(),
                        DetectionLog.formatExpiry(
                            pTextMap,
                            pVoucher.expiryDate
                        ),
                        "${pVoucher.remainingAmountOfUse}",
                        pVoucher.remainingAmountOfUse.intOrDefault(0) > 0,
                        false,
                        isAvailable = pVoucher.isAvailable,
                    )
                )
            }
        }

        // An empty list falls back to one row holding the promotion_keyin_err text, so the list is
        // never blank.
        if (list.isEmpty()) {
            list.add(
                EmptyViewItem(
                    pTextMap["promotion_keyin_err"].orEmpty()
                )
            )
        }

        // setIfNotEqual skips publishing a list equal to the current one.
        setIfNotEqual(list)
    }

    /**
     * A missing hint or description key gives an empty string instead of null.
     */
    val screenInfo = mergeLiveData(textMap) {
        val pTextMap = textMap.value ?: return@mergeLiveData
        setIfNotEqual(
            ScreenInfo(
                hide = pTextMap["promotion_keyin_hint"] ?: "",
                description = pTextMap["promotion_keyin_des"] ?: ""
            )
        )
    }

    init {
        // Keeps the merged sources observed for as long as the view model lives
        promotionViewItem.asFlow().launchIn(viewModelScope)
    }

    /**
     * Holds the hint and description texts for the code entry screen.
     */
    data class ScreenInfo(
        @JvmField
        val hide: String,
        @JvmField
        val description: String
    )
}
