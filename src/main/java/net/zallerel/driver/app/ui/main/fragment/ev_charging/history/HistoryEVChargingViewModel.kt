/*
 * Builds the rows and header title for an EV charging history screen and exposes both as LiveData.
 * The user's profile from the account repository and the text map feed viewItemList. Each time
 * either one changes, loadViewItems(0) rebuilds the list from the first page. loadViewItems
 * fetches 20 charges at a time from the given offset and turns each into a formatted history row.
 * It appends those rows to the ones already shown, shows loading placeholders while the list is
 * empty, and shows an empty-state view when no rows remain.
 */
package net.zallerel.driver.app.ui.main.fragment.ev_charging.history

import android.text.format.DateFormat
import app.base.viewmodel.BaseViewModel
import charging.ListChargeUseCase
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import net.zallerel.driver.app.ui.adapters.EmptyViewItem
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.adapters.HistoryEVChargingItem
import net.zallerel.driver.base.entity.Account
import net.zallerel.driver.base.entity.Charge
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.usecase.AccountRepositoryHolder
import app.resources2.DrawableRes
import app.resources2.LayoutRes
import app.core.queue.Resource
import utils.emptySpaceHeight
import utils.emptyViewSize
import app.ui4.launchLiveData
import extensions.orDefault as longOrDefault
import app.ui4.mergeLiveData

class HistoryEVChargingViewModel(
    private val getListChargeUseCase: ListChargeUseCase,
    private val getUserProfileAsyncUseCase: AccountRepositoryHolder
) : BaseViewModel() {

    data class Header(
        @JvmField
        val title: String
    )

    /**
     * Five placeholder rows shown while a page is fetched into an empty list; the next load drops
     * them because it keeps only history rows.
     */
    private val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading)
    )

    /**
     * Only successful profile responses update the value, so loading and error responses leave the
     * last account in place.
     */
    val userInfo = launchLiveData<Account> {
        getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { response ->
            if (response is Resource.Success) {
                this.value = response.data
            }
        }
    }

    init {
        launchLiveData<Resource<Account>> {
            value = Resource.Loading
            getUserProfileAsyncUseCase.accountRepository.observeUserProfile().collect { value = it }
        }
    }

    /**
     * Emits nothing until textMap has a value; a missing header key gives an empty title.
     */
    val headerLive = mergeLiveData<Header>(textMap) {
        val textMap = textMap.value ?: return@mergeLiveData
        value = Header(title = textMap["charging_history_header"] ?: "")
    }

    /**
     * Reloads from offset 0 whenever textMap or the account changes; loading stays true while that
     * fetch runs.
     */
    val viewItemList = mergeLiveData<List<ViewItem>>(textMap, userInfo) {
        loading = true
        loadViewItems(0)
        loading = false
    }

    var loading = false

    /**
     * Returns without change until both textMap and the account are known. offset is the number of
     * charges to skip, and 0 discards the rows already shown.
     */
    suspend fun loadViewItems(offset: Int) {
        val textMap = textMap.value ?: return
        val userInfo = userInfo.value ?: return

        // Keeps only history rows, so placeholders, spacers and empty-state items never carry over
        // into the new list.
        val items = viewItemList.value?.filterIsInstance<HistoryEVChargingItem>()?.toMutableList()
            ?: mutableListOf()
        if (items.isEmpty()) viewItemList.value = loadingItems

        if (offset == 0) items.clear()

        // Any exception from the request is treated as an empty page.
        val newItems = runCatching {
            getListChargeUseCase.repository.getChargeList(20, offset)
        }.getOrElse { emptyList<Charge>() }.map {
            val uri = userInfo.vehicle?.vehicleImageUrl ?: ""
            val consume = it.extraData?.consumption?.let { value ->
                val decimal = BigDecimal(value.toString())
                val pattern = "###,#"
                // Pick the decimal separator from the pattern
                val commaDecimal = pattern.indexOf(".") < pattern.indexOf(",")
                val formatted = if (commaDecimal) {
                    // Formats with no grouping, up to 15 fraction digits and no trailing zeros: a
                    // consumption of 12.50 formats as 12.5 and then becomes 12,5.
                    DecimalFormat("###.###############", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                        .format(decimal)
                        .replace(".", ",", false)
                } else {
                    DecimalFormat("###.###############", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                        .format(decimal)
                }
                formatted
            }
            val consumeTxt = "$consume ${it.extraData?.unit}"
            HistoryEVChargingItem(
                image = uri,
                price = consumeTxt,
                lblStartTime = textMap["charging_historystarttime_text"] ?: "",
                lblEndTime = textMap["charging_historyendtime_text"] ?: "",
                lblWatt = textMap["charging_consumption_text"] ?: "",
                valueStartTime = DateFormat.format("HH:mm • dd/MM/yyyy", longOrDefault(0L, it.startTime?.toLong())).toString(),
                valueEndTime = DateFormat.format("HH:mm • dd/MM/yyyy", longOrDefault(0L, it.endTime?.toLong())).toString(),
                valueWatt = "${it.kW}${textMap["kW"] ?: ""}",
            )
        }
        items.addAll(newItems)

        // groupBy keeps the order in which distinct items first appear and places equal items next
        // to each other, so rows A, B, A become A, A, B; no row is dropped.
        val viewItems = items.groupBy { it }.flatMap { entry ->
            val group = mutableListOf<ViewItem>()
            entry.value.forEachIndexed { _, historyEVChargingItem ->
                group.add(historyEVChargingItem)
            }
            group
        }.toMutableList()

        // When there are no rows, a spacer is placed above the empty-state image and text.
        if (viewItems.isEmpty()) {
            val emptyItem = EmptyViewItem(
                "",
                DrawableRes.img_history_empty,
                textMap["charging_emptystage_text"] ?: "",
                imagePaddingVertical = emptyViewSize()
            )
            viewItems.add(SpaceViewItem(height = emptySpaceHeight))
            viewItems.add(emptyItem)
        }
        viewItemList.value = viewItems
    }
}
