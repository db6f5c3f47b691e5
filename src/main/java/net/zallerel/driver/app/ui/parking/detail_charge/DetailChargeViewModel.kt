/*
 * Turns a place id and the user's coordinates into a loaded charging-place detail, then derives
 * the screen state from it. placeDetailState reruns the fetch when account, placeId or latLng
 * changes. trackingInfo, viewItemList and screenInfo each recompute from that result, and the last
 * two also read textMap for labels. screenInfo also depends on viewItemList, so for a loaded
 * detail it is only published once the attribute rows exist.
 */
package net.zallerel.driver.app.ui.parking.detail_charge

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import android.text.style.StyleSpan
import errors.unwrapError
import extensions.doubleOrZero
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.parking.detail_charge.adapters.AttrChargeViewItem
import net.zallerel.driver.app.ui.parking.detail_charge.adapters.TitleChargeViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.place.GetDetailPlaceUseCase
import app.core.queue.Resource
import app.core.queue.asSuccess
import spans.SpanUtils
import spans.SpanUtils.appendSpan
import app.usecase.AccountRepositoryHolder

class DetailChargeViewModel(
    private val getDetailPlaceUseCase: GetDetailPlaceUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {
    /**
     * Only successful profile values are published; loading and error states leave the last
     * account as it was.
     */
    val account = launchLiveData(this) {
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { account ->
            (account as? Resource.Success)?.let { value = it.data }
        }
    }

    val placeId = MutableLiveData<String?>()
    val latLng = MutableLiveData<LatLng?>()
    data class ScreenInfo(
        val name: String,
        val address: String,
        val caption: SpannableStringBuilder,
        val viewItemList: List<ViewItem>,
        val isLoading: Boolean,
        val buttonInfo: ButtonInfo
    )
    data class ButtonInfo(
        val title: String, val isSelected: Boolean
    )
    data class TrackingInfo(val latLng: List<LatLng>)

    /**
     * A missing place id becomes an empty string and missing coordinates become 0.0, so the fetch
     * runs even before placeId or latLng are set. account is a source here, though its value is
     * not read.
     */
    val placeDetailState = mergeLiveData(this, account, placeId, latLng) {
        val placeId = placeId.value.orEmpty()
        val latitude = latLng.value?.latitude.doubleOrZero()
        val longitude = latLng.value?.longitude.doubleOrZero()
        // Param takes longitude before latitude.
        val param = GetDetailPlaceUseCase.Param(placeId, longitude, latitude)
        // Loading is published before every call, and any thrown failure is published as
        // Resource.Error.
        runCatching {
            value = Resource.Loading
            val data = getDetailPlaceUseCase.execute(param)
            value = Resource.Success(data)
        }.onFailure {
            value = Resource.Error(it.unwrapError())
        }
    }
    /**
     * Builds a two-point path, with the user position first and the place second, only when both
     * latLng and a successful detail exist. Missing place coordinates become 0.0.
     */
    val trackingInfo = mergeLiveData(this, latLng, placeDetailState) {
        val latLng = latLng.value ?: return@mergeLiveData
        val detail = placeDetailState.value?.asSuccess()?.data ?: return@mergeLiveData
        val otherLatLng = LatLng(detail.latitude.doubleOrZero(), detail.longitude.doubleOrZero())
        setIfNotEqual(TrackingInfo(listOf(latLng, otherLatLng)))
    }
    val viewItemList = mergeLiveData(this, placeDetailState, textMap) {
        val placeDetail = placeDetailState.value ?: return@mergeLiveData
        val textMap = textMap.value ?: return@mergeLiveData
        // Loading and error states clear the rows, so rows from an earlier place are not kept.
        if (placeDetail !is Resource.Success) {
            value = listOf()
            return@mergeLiveData
        }

        val list = placeDetail.data.dynamicAttributes ?: listOf()
        val viewItems = mutableListOf<ViewItem>()
        // The section title row is added only when there is at least one dynamic attribute.
        if (list.isNotEmpty()) {
            viewItems.add(TitleChargeViewItem(textMap["charging_station_type"].orEmpty()))
        }
        viewItems += list.map {
            // A key such as "A - B" shows as bold A, a bullet, then bold black B. A key without "
            // - " leaves the second part empty.
            val splits = (it.key ?: "").split(" - ")
            val name = SpannableStringBuilder().apply {
                appendSpan(splits.firstOrNull().orEmpty(), StyleSpan(Typeface.BOLD))
                append(" • ")
                appendSpan(splits.getOrNull(1).orEmpty(), StyleSpan(Typeface.BOLD), ForegroundColorSpan(
                    Color.BLACK))
            }
            // The value has the form "available/total"; equal parts (or no value) count as full
            val counts = it.value?.split("/")
            // For "2/4" the parts differ, so the slot counts as available, while "4/4" is full. A
            // value with no slash, such as "4", compares "4" with null and counts as available.
            val isFull = counts?.getOrNull(0) == counts?.getOrNull(1)
            AttrChargeViewItem(
                name = name,
                slot = it.value.orEmpty(),
                slotFull = isFull,
                slotCaption =
                    if (isFull)
                        textMap["charging_station_full_slot"].orEmpty()
                    else
                        textMap["charging_station_available_slot"].orEmpty()
            )
        }
        setIfNotEqual(viewItems)
    }
    /**
     * Nothing is published before any detail state exists. While loading or after an error, the
     * screen gets empty name, address and rows, and only isLoading and the button differ.
     */
    val screenInfo = mergeLiveDataVariant(this, viewItemList, placeDetailState, textMap) {
        val viewItemList = viewItemList.value
        val placeDetail = placeDetailState.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value.orEmpty()
        val detail = placeDetail.asSuccess()?.data
        // Wait until the view items for a loaded detail are ready
        if (detail != null && viewItemList == null) {
            return@mergeLiveDataVariant
        }
        val attributes = detail?.placeAttributes.orEmpty()
        val distance = attributes.find { it.key == "Distance" }
        // A Distance value of 12 gives "12 Km". If parking_free is "true", the caption becomes "12
        // Km • " followed by the parking-fee label.
        val distanceText = distance?.let { "${it.value} Km" }.orEmpty()
        val parkingFree = detail?.placeAttributes?.find { it.key == "parking_free" }
        val parkingFreeText = parkingFree?.let {
            if (it.value == "true") " • ${textMap["charging_station_parking_fee"].orEmpty()}" else null
        }
        val priceLabelText = distanceText + parkingFreeText.orEmpty()

        val priceLabel = SpanUtils.createStyledText(priceLabelText, distanceText)

        setIfNotEqual(ScreenInfo(
            name = detail?.name.orEmpty(),
            address = detail?.address.orEmpty(),
            caption = priceLabel,
            viewItemList = viewItemList.orEmpty(),
            isLoading = placeDetail is Resource.Loading,
            buttonInfo = ButtonInfo(
                title = textMap["charging_station_direction_btn"].orEmpty(),
                isSelected = placeDetail is Resource.Success
            )
        ))
    }
}
