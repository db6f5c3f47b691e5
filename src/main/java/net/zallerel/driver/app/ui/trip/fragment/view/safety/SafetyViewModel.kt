/*
 * Builds the safety warning content for a trip from the order, a visibility flag and a text map,
 * and exposes it as a SafetyInfo for observers.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import net.zallerel.driver.base.entity.OrderDetail
import app.trip.requiresCashCollection

class SafetyViewModel : BaseViewModel() {
    @JvmField
    val orderDetail = MutableLiveData<OrderDetail>()
    val isSafetyVisible = MutableLiveData(false)

    // Recomputed whenever the order, the visibility flag or the text map changes.
    @JvmField
    val safetyInfo = mergeLiveData(orderDetail, isSafetyVisible, textMap) {
        // Without an order or a text map nothing is set, so observers keep the previous value.
        val value = orderDetail.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        val isHasSafety = value.requiresCashCollection
        // A missing key gives an empty string instead of stopping the update.
        val description = map["safety_nobuyouttooltip_des"] ?: ""
        val title = map["safety_nobuyouttooltip_title"] ?: ""
        val button = map["safety_nobuyouttooltip_btn"] ?: ""
        // Example: cash collection required and isSafetyVisible false gives isShow true. Once the
        // flag becomes true, isShow turns false while isHasSafety stays true.
        val isShow = isHasSafety && isSafetyVisible.value != true
        val result = SafetyInfo(description, title, button, isShow, isHasSafety)
        setIfChangedWhenActive(result)
    }


    data class SafetyInfo(val des: String, val title: String, val button: String, @JvmField val isShow: Boolean, val isHasSafety: Boolean)
}
