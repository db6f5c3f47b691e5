/*
 * Derives a confirm-customer screen's state as chained LiveData. orderDetail and textMap build a
 * list with a title row and rows for phone, name and promotion. Each InputViewItem in that list is
 * copied into a display list. Changes to the display list, loadingState or requestState rebuild
 * the ButtonInfo. Customer values come from the order's customer first and from customerParams
 * second. Every label is looked up by key in textMap, and a missing key becomes an empty string.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_customer

import androidx.lifecycle.MutableLiveData
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.core.queue.Resource
import app.ui4.getDimen16
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChangedWhenActive
import app.ui4.setWhenActive
import app.base.viewmodel.BaseViewModel

class ConfirmCustomerViewModel : BaseViewModel() {

    val orderDetail = MutableLiveData<OrderDetail>()
    val requestState = MutableLiveData<Resource<*>>()
    val loadingState = MutableLiveData<Resource<Boolean>>()
    /**
     * Read inside the list builder but not passed to it as a source, so changing this map alone
     * does not rebuild viewItemList.
     */
    val customerParams = MutableLiveData(HashMap<String, Any>())
    /**
     * The title stays unset until textMap has a value.
     */
    val titleInfo = mergeLiveData(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        value = textMap["endtrip_header"].orEmpty()
    }
    val viewItemList: MutableLiveData<List<ViewItem>> = mergeLiveDataVariant(orderDetail, textMap) {
        // If orderDetail or textMap is null, nothing is set and the previous list stays in place.
        val order = orderDetail.value ?: return@mergeLiveDataVariant
        val textMap = this@ConfirmCustomerViewModel.textMap.value ?: return@mergeLiveDataVariant

        val res = ArrayList<ViewItem>()

        val titleText = textMap["endtrip_customer_title"].orEmpty()
        res += TitleViewItem(titleText = titleText)


        val pldPhone = textMap["endtrip_phonenumber_pld"].orEmpty()
        val titlePhone = textMap["endtrip_phonenumber_title"].orEmpty()
        // The order's phone number wins, and the customerParams entry is used only when the
        // customer or its phone is null. A value that is not a String gives null text.
        val contentPhone = order.customer?.phoneNumber
            ?: customerParams.value?.get("PARAM_CUSTOMER_PHONE") as? String
        res += SpaceViewItem(height = getDimen16())
        // Phone is read-only, and the name and promotion rows are editable.
        res += InputViewItem(
            id = "ID_PHONE",
            title = titlePhone, pldText = pldPhone,
            isReadOnly = true,
            text = contentPhone,
        )

        val pldName = textMap["endtrip_name_pld"].orEmpty()
        val titleName = textMap["endtrip_name_title"].orEmpty()
        val contentName = order.customer?.name
            ?: customerParams.value?.get("PARAm_CUSTOMER_NAME") as? String
        res += SpaceViewItem(height = getDimen16())
        res += InputViewItem(
            id = "ID_NAME",
            title = titleName, pldText = pldName,
            isReadOnly = false,
            text = contentName,
        )

        val pldPromotion = textMap["endtrip_promo_pld"].orEmpty()
        val titlePromotion = textMap["endtrip_promo_title"].orEmpty()
        // Promotion has no value on the order side, so it comes only from customerParams.
        val contentPromotion = customerParams.value?.get("PARAM_CUSTOMER_PROMOTION") as? String
        res += SpaceViewItem(height = getDimen16())
        res += InputViewItem(
            id = "ID_PROMOTION",
            title = titlePromotion, pldText = pldPromotion,
            isReadOnly = false,
            text = contentPromotion,
        )
        setWhenActive(res)
    }
    val viewItemListDisplay = mergeLiveData(viewItemList) {
        val _list = viewItemList.value ?: return@mergeLiveData
        // Each InputViewItem is replaced by a new copy, so the display list shares none of those
        // instances with viewItemList; other items pass through as they are.
        val list = _list.map {
            when (it) {
                is InputViewItem -> it.copy()
                else -> it
            }
        }
        setWhenActive(list)
    }
    val buttonInfo = mergeLiveDataVariant(viewItemListDisplay, loadingState, requestState) {
        // textMap is read here but is not a source, so a later change to it alone does not refresh
        // the button.
        val textMap = this@ConfirmCustomerViewModel.textMap.value ?: return@mergeLiveDataVariant
        val isEnable = true
        // Either state is enough: if only requestState is Resource.Loading, isLoading is true and
        // the label comes from acceptorder_loading_btn.
        val isLoading = loadingState.value is Resource.Loading || requestState.value is Resource.Loading
        val text = if (isLoading) textMap["acceptorder_loading_btn"] else textMap["endtrip_confirm_btn"]
        setIfChangedWhenActive(ButtonInfo(text = text.orEmpty(), isEnable, isLoading))
    }

    /**
     * As a data class, two instances with the same text, isEnable and isLoading compare equal.
     */
    data class ButtonInfo(
        val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean,
    )
}
