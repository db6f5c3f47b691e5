/*
 * Builds the item list, title and confirm button state for a screen where the user picks one
 * reason from a configured list. launchLiveData loads the reason config for
 * "godeyes_response_reasons". cancelViewItemList merges that config with textMap into an
 * InfoViewItem header followed by one CancelTripViewItem per reason. viewItemList marks the item
 * matching selectedReasonId, and viewItemListDisplay and buttonInfo are derived from that marked
 * list. Every derived value waits until textMap has a value, so nothing is emitted before the text
 * map arrives.
 */
package net.zallerel.driver.app.ui.main.fragment.eye_warning.reject

import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config.usecase.CheckCountryUseCase
import net.zallerel.driver.app.ui.adapters.InfoViewItem
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import net.zallerel.driver.app.R
import app.core.queue.Resource
import app.usecase.RepositoryHolder
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import extensions.orDefault
import app.ui4.setIfChangedWhenActive
import app.ui4.setWhenActive
import app.base.viewmodel.BaseViewModel

class EyeRejectViewModel(
    private val rejectGodEyeUseCase: RepositoryHolder,
    private val getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    /** The reject use case under the name the reject action reads it by. */
    val rejectUseCase: RepositoryHolder get() = rejectGodEyeUseCase

    /**
     * Three placeholder rows, shown only while the reason config is in the Loading state.
     */
    private val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading),
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading),
        LoadingViewItem(R.layout.rv_item_trip_cancel_loading)
    )

    /**
     * The header text is an empty string when the key is absent from textMap.
     */
    val titleInfo = mergeLiveData(textMap) {
        val textMap: Map<String, String> = textMap.value ?: return@mergeLiveData
        value = textMap.get("godeyes_report_header") ?: ""
    }

    /**
     * Loading is set before the fetch starts, so the list shows placeholders first.
     * ReasonStateObserver then writes each emitted Resource back into this same LiveData.
     */
    val godEyeReasonState = launchLiveData {
        value = Resource.Loading
        getConfigAsyncUseCase
            .execute(
                CheckCountryUseCase.CheckCountryParam("godeyes_response_reasons"),
                ReasonConfig::class.java
            )
            .collect(ReasonStateObserver(this))
    }

    /**
     * Recomputed whenever the reason state or textMap changes, and only once both have a value.
     * Resource states other than Loading and Success leave the current list unchanged.
     */
    val cancelViewItemList = mergeLiveData(godEyeReasonState, textMap) {
        val textMap: Map<String, String> = textMap.value ?: return@mergeLiveData
        val cancelTripConfigs: Resource<ReasonConfig?> =
            godEyeReasonState.value ?: return@mergeLiveData
        when (cancelTripConfigs) {
            is Resource.Loading -> {
                setIfChangedWhenActive(loadingItems)
            }

            is Resource.Success -> {
                val list: MutableList<ViewItem> = mutableListOf()
                val titleText: String = textMap.get("godeyes_reason_title") ?: ""
                list.add(InfoViewItem(image = null, info = titleText))

                // A null config or null reasons leaves only the header item in the list. Each
                // item's label comes from textMap under the reason's key, with an empty string
                // when the key is missing.
                cancelTripConfigs.data?.reasons?.run {
                    forEach {
                        list.add(
                            CancelTripViewItem(
                                it.id.orDefault(0).toString(),
                                it,
                                textMap.get(it.key) ?: "",
                                false
                            ),
                        )
                    }
                }
                setIfChangedWhenActive(list)
            }

            else -> {}
        }
    }

    /**
     * Holds the chosen reason's id. While it is null, no item matches and nothing is selected.
     */
    val selectedReasonId = MutableLiveData<Int?>()

    val viewItemList = mergeLiveDataVariant(selectedReasonId, cancelViewItemList) {
        val id: Int? = selectedReasonId.value
        val viewItems: List<ViewItem?> = cancelViewItemList.value ?: return@mergeLiveDataVariant
        // Items are changed in place. For example, with selectedReasonId 3 and reasons with ids 1
        // and 3, only the id-3 item ends up with isSelected true.
        viewItems.filterIsInstance<CancelTripViewItem>().forEach {
            it.isSelected = (it.data as? ReasonItem)?.id == id
        }
        // Wrapping the items in a new ArrayList makes the emitted value a new list instance, even
        // though the items themselves are the same mutated objects.
        setWhenActive(ArrayList<ViewItem?>(viewItems))
    }

    val viewItemListDisplay = mergeLiveData(viewItemList) {
        val viewItems: List<ViewItem> = viewItemList.value?.filterNotNull() ?: return@mergeLiveData
        setWhenActive(viewItems.map {
            if (it is CancelTripViewItem) {
                // copy() gives the displayed list new instances instead of the objects that the
                // selection step mutates.
                it.copy()
            } else {
                it
            }
        })
    }

    val buttonInfoLoading = MutableLiveData<Resource<Boolean?>?>()

    /**
     * Recomputed when the marked list or the loading state changes.
     */
    val buttonInfo = mergeLiveDataVariant(viewItemList, buttonInfoLoading) {
        val loading = buttonInfoLoading.value
        val textMap: Map<String, String> = textMap.value ?: return@mergeLiveDataVariant

        val selectedItem = viewItemList.value?.firstOrNull {
            it is CancelTripViewItem && it.isSelected
        }
        // The button is enabled only when some CancelTripViewItem is selected. isLoading is true
        // only while buttonInfoLoading holds Resource.Loading.
        val enable = selectedItem is CancelTripViewItem
        val isLoading = loading is Resource.Loading
        val text = if (isLoading) {
            textMap.get("godeyes_confirm_btn")
        } else {
            textMap.get("godeyes_confirm_btn")
        }

        setIfChangedWhenActive(
            ButtonInfo(
                text ?: "",
                enable,
                isLoading
            )
        )

    }

    data class ButtonInfo(
        val text: String,
        val isEnable: Boolean,
        val isLoading: Boolean
    )

    /**
     * Matches JSON shaped like {"reasons":[{"id":1,"key":"..."}]}, where each key is also the
     * textMap lookup key for that reason's label.
     */
    @JsonClass(generateAdapter = true)
    data class ReasonConfig(
        @Json(name = "reasons")
        val reasons: List<ReasonItem>
    )

    @JsonClass(generateAdapter = true)
    data class ReasonItem(
        @Json(name = "id")
        val id: Int,
        @Json(name = "key")
        val key: String
    )
}
