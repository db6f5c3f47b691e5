/*
 * Builds the wallet transaction history screen as LiveData driven by the localized text map. Each
 * time textMap changes, page 0 is reloaded, and later pages are appended through loadTransactions.
 * That method maps raw transactions to view items with localized status labels and groups them
 * under per-day date titles. It ends the list with a load-more row while pages keep returning
 * data.
 */
package net.zallerel.driver.app.ui.wallet.fragment.history

import android.text.format.DateFormat
import androidx.lifecycle.MediatorLiveData
import app.core.DayDuration
import app.ui4.mergeLiveData
import net.zallerel.driver.app.ui.adapters.TitleViewItem
import net.zallerel.driver.app.ui.wallet.fragment.history.adapters.TransactionHistoryViewItem
import net.zallerel.driver.base.entity.TransactionData
import net.zallerel.driver.base.entity.TransactionData.TransactionStatus
import net.zallerel.driver.base.ui.adapters.LoadMoreViewItem
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem
import app.resources2.LayoutRes
import usecase.TransactionHistoryUseCase
import app.base.viewmodel.BaseViewModel
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class WalletHistoryViewModel(val getTransactionHistoryUseCase: TransactionHistoryUseCase) :
    BaseViewModel() {

    // Loading
    var loading = false
    /**
     * Four placeholder rows, shown as the whole list while no transaction items exist yet.
     */
    val loadingItems = listOf(
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading),
        LoadingViewItem(LayoutRes.rv_item_more_loading)
    )

    // Title Info
    val titleInfo: MediatorLiveData<String> = mergeLiveData(textMap) {
        // Leaves the title unchanged until the text map is available; a missing key gives an empty
        // title.
        val tm = textMap.value ?: return@mergeLiveData
        value = tm["transactionhistory_header"] ?: ""
    }

    // Transaction List
    val viewItemList: MediatorLiveData<List<ViewItem>> = mergeLiveData(textMap) {
        // Every textMap emission restarts from page 0, dropping pages loaded before.
        loading = true
        loadTransactions(0)
        loading = false
    }

    suspend fun loadTransactions(page: Int) {
        // Without texts nothing is loaded and the list keeps its current value.
        val tm = textMap.value ?: return

        // Load existing transactions
        val existingTransactions: MutableList<TransactionHistoryViewItem> =
            viewItemList.value?.filterIsInstance<TransactionHistoryViewItem>()?.toMutableList()
                ?: mutableListOf()

        // show loading if current items are empty
        if (existingTransactions.isEmpty()) {
            viewItemList.value = loadingItems
        }

        // Clear list if first page
        if (page == 0)
            // Page 0 starts the accumulated list afresh; any other page appends to the items
            // already shown.
            existingTransactions.clear()

        // load transactions
        val pageTransactions = getTransactionHistoryUseCase
            .runCatching { repository.getTransactions(page, 20) }
            .getOrElse { listOf() }
            .sortedByDescending { it.createdAt }


        // A failed request counts as an empty page. Each page is sorted newest first before
        // mapping, and the last constructor flag is false only for the first item of that page.
        existingTransactions.addAll(pageTransactions.mapIndexed { index: Int, transaction: TransactionData ->
            val status = transaction.status?.let { statusCode ->
                TransactionStatus.entries.firstOrNull {
                    // Status codes match case-insensitively; an unknown code leaves status null.
                    it.code.equals(statusCode, ignoreCase = true)
                }
            }
            // Known statuses get localized labels and unknown ones show the raw status text. A
            // null status is shown as PROCESSING with an empty label.
            val statusCodeLabel: String? = when (status) {
                TransactionStatus.SUCCESS -> tm["transactionhistory_success_text"]
                TransactionStatus.FAILED -> tm["transactionhistory_fail_text"]
                TransactionStatus.PROCESSING -> tm["transactionhistory_processing_text"]
                TransactionStatus.INIT -> tm["transactionhistory_init_text"]
                else -> transaction.status
            }
            val type = transaction.serviceName ?: ""
            val timeStamp = transaction.createdAt ?: 0L
            // createdAt is in epoch seconds, so it is scaled to milliseconds; a missing value
            // formats as the epoch.
            val timeDate = DateFormat.format("HH:mm", Date(1000 * timeStamp)).toString()
            // Round the timestamp down to a whole DayDuration in local time so items can be grouped by day
            val day = (DayDuration.secondsPerDay.value as Number).toLong()
            // Zone offset in seconds for that instant, including daylight saving. Example with day
            // 86400 and offset 3600: timeStamp 90000 gives (93600 / 86400) * 86400 - 3600 = 82800,
            // local midnight.
            val offset = TimeZone.getDefault().getOffset(1000 * timeStamp) / 1000
            val timeDay = (timeStamp + offset) / day * day - offset

            TransactionHistoryViewItem(
                transaction.id ?: "",
                transaction,
                transaction.transactionTypeDisplay ?: "",
                "$timeDate | $type",
                status ?: TransactionStatus.PROCESSING,
                statusCodeLabel ?: "",
                transaction.amountText ?: "",
                timeDay,
                index > 0
            )
        })

        // Group items by day
        val listTransactions = ArrayList<ViewItem>()
        // groupBy keeps first-appearance order, so a day that spans two pages stays one group
        // under its first title, with the newer page's items appended at its end.
        existingTransactions.groupBy {
            it.timeDate
        }.forEach { (timeDay, list) ->
            val group = ArrayList<ViewItem>()
            // The group key is treated as epoch seconds and shown as the day title.
            val date = DateFormat.format("dd/MM/yyyy", Date(timeDay * 1000)).toString()
            group.add(
                TitleViewItem(
                    title = date
                )
            )
            group.addAll(list)
            listTransactions.addAll(group)
        }
        val viewItems = ArrayList(listTransactions)
        // An empty page, including a failed request, leaves out the load-more row and so ends
        // paging.
        if (pageTransactions.isNotEmpty()) {
            viewItems.add(LoadMoreViewItem(UUID.randomUUID().toString()))
        }
        viewItemList.value = viewItems
    }
}
