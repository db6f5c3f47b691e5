package net.zallerel.driver.app.ui.trip.fragment.promotion

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.core.queue.Resource
import app.deeplink.order.FragmentDataCallback
import app.deeplink.order.FragmentUiCallback
import app.map.ViewEventHandler
import inputphone.PhoneViewModelAction
import app.ui.binding3.SearchListBaseBinding
import app.ui4.Event
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.promotion.adapters.PromotionViewItem
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.base.entity.Customer
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.VoucherData
import promotion.PromotionItemDetailListener
import promotion.PromotionItemSelectListener

// What PromotionFragment's observers and listeners (named there by reference) do with each value. Where the
// compiled form builds, it is used (FragmentDataCallback 3, FragmentUiCallback 3, PhoneViewModelAction 4,
// ViewEventHandler 2, PromotionItem{Select,Detail}Listener, PromoInfoObserver, PromotionStateCollector); the others are
// written here from their compiled forms (VoucherResultListener's result case).

/** The list screen's names for the views of fragment_list: the header (back, title) and the accept bar. */
internal val SearchListBaseBinding.toolbar get() = actionInclude
internal val SearchListBaseBinding.bottomBar get() = headerInclude

/** The trip's order, as the promotion list follows it. */
internal val TripGlobalViewModel.paymentMethodUpdateSource get() = orderDetail

/** The outcome of applying the chosen code (loading, or its error), as the accept bar and error popup follow it. */
internal val PromotionViewModel.listVoucherUseCase get() = loadingState

/** Applies [code] to the trip's fee (the promotion update that reports on promotionResults under [key]). */
internal fun PaymentGlobalViewModel.sendEvent(key: String, code: String) = cancelTransaction(key, code)

internal fun PromotionFragment.setTitleInfo(title: String) {
    binding?.toolbar?.tvHeader?.text = title
}

internal fun PromotionFragment.setKeyinHint(hint: String) = FragmentUiCallback(3, this).invoke(hint)

internal suspend fun PromotionFragment.setViewItemListDisplay(info: PromotionViewModel.DataInfo) =
    PromotionDataCollector<Any>(this, viewModel).emitState(info)

internal fun PromotionFragment.setFeeId(feeId: String) = FragmentDataCallback(3, this).invoke(feeId)

internal fun PromotionFragment.setCustomer(customer: Customer) = PhoneViewModelAction(4, this).invoke(customer)

internal fun PromotionFragment.setPaymentMethodUpdateSourceOther(orderDetail: OrderDetail) {
    viewModel.orderDetail.value = orderDetail
}

internal fun PromotionFragment.setUserInfo(texts: Map<String, String>) = ViewEventHandler(2, this).invoke(texts)

/** A payment update made for a promotion: its state shows on the accept bar. */
internal fun PromotionFragment.setPaymentMethodUpdates(update: Pair<String, Event<out Resource<*>>>) {
    update.second.consume()?.let { viewModel.loadingState.value = it }
}

/** The chosen code applied to the fee: the code counts as applied and the driver is back on the bill. */
internal fun PromotionFragment.setPromotionResults(result: Pair<String?, Event<out Resource<*>>>) {
    if (result.first != "UPDATE_PROMOTION") return
    val state = result.second.consume() ?: return
    viewModel.loadingState.value = state
    if (state is Resource.Success) {
        viewModel.appliedCode.setIfNotEqual(viewModel.selectedCode.value)
        findNavController().navigateUp()
    }
}

/** A voucher found by its code in EnterVoucherCodeDialog joins the list, chosen. */
internal fun PromotionFragment.onEnterVoucherResult(key: String, bundle: Bundle) {
    @Suppress("DEPRECATION")
    val voucher = bundle.getSerializable("PARAM_RESULT_ENTER_VOUCHER") as? VoucherData.Voucher ?: return
    viewModel.vouchers.value = listOf(voucher)
    viewModel.setSelectedCode(voucher.code ?: "", true)
}

internal fun PromotionFragment.onPromotionItemSelect(view: View, item: PromotionViewItem) {
    PromotionItemSelectListener(this).invoke(view, item)
}

internal fun PromotionFragment.onPromotionItemDetail(view: View, item: PromotionViewItem) {
    PromotionItemDetailListener(this).invoke(view, item)
}

/** The customer found by the phone the driver entered: the list is fetched for them. */
internal fun PromotionFragment.onUserIdResult(key: String, bundle: Bundle) {
    @Suppress("DEPRECATION")
    (bundle.getSerializable("USER") as? Customer)?.let { viewModel.customer.setIfNotEqual(it) }
}
