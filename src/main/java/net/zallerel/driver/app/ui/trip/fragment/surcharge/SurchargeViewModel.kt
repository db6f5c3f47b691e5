/*
 * Builds the rows of a trip's surcharge form and the state of its confirm button from live data.
 * viewItemList recomputes when payment, surcharges, translations or form values change. While
 * surcharges load it shows placeholder rows. Once they succeed it shows a title, a spacer, an
 * input and a spacer for each number-type surcharge, each input prefilled with the payment's
 * matching fee. buttonInfo reads those rows, the payment and the submit state to decide whether
 * the button is enabled and which label it shows.
 */
package net.zallerel.driver.app.ui.trip.fragment.surcharge

import androidx.lifecycle.MutableLiveData
import extensions.toDoubleValue
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.ui4.emitValue
import app.ui4.getDimen24
import app.ui4.getInputSpacingBottom
import app.ui4.getInputSpacingTop
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.orZero
import app.ui4.updateValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.adapters.InputViewItem.InputType
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.Surcharge
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

class SurchargeViewModel : BaseViewModel() {
    @JvmField
    val headerText = MutableLiveData<String>()

    @JvmField
    val orderDetail = MutableLiveData<OrderDetail>()

    /**
     * Emits nothing until textMap has a value, then posts the surcharge_header translation, or an
     * empty string if that key is missing.
     */
    val titleInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        postValue(map["surcharge_header"] ?: "")
    }

    val paymentState = MutableLiveData<Resource<Payment>>()

    /** The same live data as [paymentState], under the name the Java callbacks use. */
    @JvmField
    val resourceData: MutableLiveData<Resource<Payment>> = paymentState

    @JvmField
    val surchargeState = MutableLiveData<Resource<List<Surcharge>>>()

    /**
     * Starts as an empty map so the null check in viewItemList passes from the start; as a source,
     * any new map triggers a rebuild.
     */
    val formValues = MutableLiveData<HashMap<String, Any>>(hashMapOf())

    /**
     * Three identical placeholder rows shown while the surcharge list is loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading)
    )

    /**
     * Does nothing until all four sources hold a value.
     */
    val viewItemList = mergeLiveData(paymentState, surchargeState, textMap, formValues) {
        val paymentRes = paymentState.value ?: return@mergeLiveData
        val translations = textMap.value ?: return@mergeLiveData
        val surchargeRes = surchargeState.value ?: return@mergeLiveData
        val formValuesTmp = formValues.value ?: return@mergeLiveData

        // Loading shows the placeholders; the next check then stops, so an error result leaves the
        // last list in place.
        if (surchargeRes is Resource.Loading) {
            updateValue(loadingItems)
        }

        if (surchargeRes !is Resource.Success) return@mergeLiveData

        // If payment is not a success, payment is null and no input gets a prefilled fee.
        val payment = paymentRes.asSuccess()?.data

        val numberSurcharge = surchargeRes.data.filter { it.dataType == "number" }

        val inputItems = buildList<ViewItem> {
            numberSurcharge.forEachIndexed { index, item ->
                add(TitleViewItem(title = item.nameDisplay ?: ""))

                // The first payment surcharge whose name matches ignoring case gives the fee; with
                // no match the input starts empty.
                val feeNum = payment?.commission?.surcharge?.find {
                    it.name.equals(item.name, ignoreCase = true)
                }?.fee

                // The list is already filtered to "number", so NONE is not reached here; a
                // currency unit group picks CURRENCY.
                val inputType = when {
                    item.dataType != "number" -> InputType.NONE
                    item.unitInfo?.group == "currency" -> InputType.CURRENCY
                    else -> InputType.NUMBER
                }

                // The -1 and -2 suffixes keep the two spacer ids distinct for each surcharge name.
                add(SpaceViewItem("${item.name}-1", height = getInputSpacingTop()))

                // The fee is formatted with English symbols, no grouping and up to 15 decimals, so
                // 12.5 shows "12.5" and 3.0 shows "3".
                add(
                    InputViewItem(
                        item.name ?: "",
                        item,
                        feeNum,
                        null,
                        textBeside = item.unitInfo?.unitDisplay ?: "",
                        inputType = inputType,
                        isFirstPosition = index == 0,
                        inputText = feeNum?.let { DecimalFormat("###.###############", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(it) } ?: ""
                    )
                )

                add(SpaceViewItem("${item.name}-2", height = getInputSpacingBottom()))
            }
        }

        val viewItems = inputItems.toMutableList()

        // Reached when no surcharge has the "number" type, so the screen shows the empty-state
        // text and image instead.
        if (viewItems.isEmpty()) {
            viewItems += EmptyViewItem(
                id = "EMPTY",
                text = (translations["surcharge_emptystage_text"] ?: ""),
                image = DrawableRes.img_history_empty,
                imagePaddingVertical = getDimen24(),
            )
        }

        updateValue(viewItems)
    }

    /**
     * Serves as a source for buttonInfo, so a new value forces the button state to be recomputed.
     */
    @JvmField
    val lastUpdated = MutableLiveData(System.currentTimeMillis())

    val submitState = MutableLiveData<Resource<*>>()

    /**
     * Stops until payment and translations have values.
     */
    val buttonInfo = mergeLiveDataVariant(submitState, lastUpdated, viewItemList, paymentState) {
        val paymentRes = paymentState.value ?: return@mergeLiveDataVariant
        val translations = textMap.value ?: return@mergeLiveDataVariant

        // True once any input no longer matches the fee it was filled with
        val isChanged = viewItemList.value
            .orEmpty()
            .filterIsInstance<InputViewItem>()
            .any {
                // A null parse result counts as 0, so a blank input differs from any non-zero fee.
                it.dataOld != it.inputText.toDoubleValue().orZero()
            }

        // submitState may still be null, which does not count as loading.
        val isLoading = listOf(paymentRes, submitState.value).any {
            it is Resource.Loading
        }

        emitValue(
            CancelTripViewModel.ButtonInfo(
                when {
                    // While loading, the button shows the loading label instead of the confirm
                    // label.
                    isLoading -> translations["acceptorder_loading_btn"]
                    else -> translations["failpoint_confirm_btn"]
                }.orEmpty(),
                isChanged,
                isLoading
            )
        )
    }
}
