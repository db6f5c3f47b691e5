/*
 * Builds the rows of an income detail screen from a payment fetched for a date range. Callers set
 * fromDate and toDate, and once both hold values paymentState runs the request and moves from
 * Loading to Success or Error. viewItemList reacts to paymentState and the text map together,
 * showing placeholder rows while loading and labelled amount rows on success. The row labels come
 * from text map keys, so rows appear only after the text map has a value.
 */
package net.zallerel.driver.app.ui.main.fragment.income

import androidx.lifecycle.MutableLiveData
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.request.NetworkUtils
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.order3.OrderTrackingUseCase
import util.Dimen16
import util.Dimen32
import app.ui4.mergeLiveData
import extensions.nullIfBlank
import app.ui4.setIfChangedWhenActive
import app.base.viewmodel.BaseViewModel

class IncomeViewModel(
    private val paymentDetailUseCase: OrderTrackingUseCase
) : BaseViewModel() {
    /**
     * Three placeholder rows fill the list while a request is running.
     */
    private val loadingItems = listOf(
        LoadingViewItem(
            R.layout.rv_item_key_value_loading
        ),
        LoadingViewItem(
            R.layout.rv_item_key_value_loading
        ),
        LoadingViewItem(
            R.layout.rv_item_key_value_loading
        )
    )

    /**
     * Stays unset until the text map has a value, then tracks the header key.
     */
    val titleInfo: MutableLiveData<String> = mergeLiveData(textMap) {
        val texts = textMap.value ?: return@mergeLiveData
        value = texts["incomedetail_header"].orEmpty()
    }

    val fromDate = MutableLiveData<String>()

    val toDate = MutableLiveData<String>()

    /**
     * Runs again whenever either date changes, but only once both are non-null.
     */
    val paymentState: MutableLiveData<Resource<Payment>> = mergeLiveData(fromDate, toDate) {
        val fromDateStr = fromDate.value ?: return@mergeLiveData
        val toDateStr = toDate.value ?: return@mergeLiveData
        try {
            // Loading is published first so viewItemList can swap in the placeholders before the
            // request finishes.
            value = Resource.Loading
            val response = paymentDetailUseCase.orderRepository.getPaymentDetail(toDateStr, fromDateStr)
            value = Resource.Success(response)
        } catch (ex: Throwable) {
            // Any throwable becomes an Error, which viewItemList ignores and leaves its current
            // rows in place.
            value = Resource.Error(NetworkUtils.unwrapError(ex))
        }
    }

    /**
     * Row order is total fee, total commission, commission breakdown, a separator line, then net
     * income.
     */
    val viewItemList: MutableLiveData<List<ViewItem>> = mergeLiveData(paymentState, textMap) {
        val payment = paymentState.value ?: return@mergeLiveData
        val texts = textMap.value ?: return@mergeLiveData
        if (payment is Resource.Loading) {
            setIfChangedWhenActive(loadingItems)
            return@mergeLiveData
        }
        // Error ends here without building rows.
        if (payment !is Resource.Success) return@mergeLiveData
        val paymentItem = payment.data
        val viewItemList = mutableListOf<ViewItem>().also { item ->
            item.add(KeyValueViewItem(key = texts["incomedetail_totalfee_text"].orEmpty(), value = paymentItem.totalFee.orEmpty()))
            item.add(KeyValueViewItem(key = texts["incomedetail_totalcommission_text"].orEmpty(), value = paymentItem.commission?.total.orEmpty()))
            // Commission breakdown: base, then non-zero addons and surcharges
            val commissionItems = mutableListOf<KeyValueViewItem>()
            // A base commission row is added only when nullIfBlank returns a non-null value.
            paymentItem.commission?.base?.nullIfBlank()?.let { commissionItems.add(KeyValueViewItem(keyText = texts["incomedetail_basecommission_text"] ?: "", keyStyle = R.style.Text_Body_Small, valueText = it, valueStyle = R.style.Text_Body_Small_Bold, paddingTop = Dimen32)) }
            // Entries whose value is exactly 0.0 are skipped, so an addon worth 0.0 gets no row
            // but one worth 1.5 does.
            paymentItem.commission?.addons?.forEach { if (it.value != 0.0) commissionItems.add(KeyValueViewItem(keyText = it.nameDisplay.orEmpty(), keyStyle = R.style.Text_Body_Small, valueText = it.valueDisplay.orEmpty(), valueStyle = R.style.Text_Body_Small_Bold, paddingTop = Dimen32)) }
            paymentItem.commission?.surcharge?.forEach { if (it.value != 0.0) commissionItems.add(KeyValueViewItem(keyText = it.nameDisplay.orEmpty(), keyStyle = R.style.Text_Body_Small, valueText = it.valueDisplay.orEmpty(), valueStyle = R.style.Text_Body_Small_Bold, paddingTop = Dimen32)) }
            item.addAll(commissionItems)
            // The net income row is built here but added after the separator so it ends the list.
            val total = KeyValueViewItem(keyText = texts["incomedetail_nextincome_text"].orEmpty(), keyStyle = R.style.Text_Title_Small_Bold, valueText = paymentItem.netIncome.orEmpty(), valueStyle = R.style.Text_Title_Small_Bold)
            item.add(SpaceViewItem("", height = Dimen16, background = R.drawable.bg_line_horizontal))
            item.add(total)
        }
        setIfChangedWhenActive(viewItemList)
    }
}
