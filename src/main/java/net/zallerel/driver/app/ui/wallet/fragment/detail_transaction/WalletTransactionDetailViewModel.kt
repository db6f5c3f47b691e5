/*
 * Loads one wallet transaction's detail and turns it into rows for a detail screen, with the
 * screen's title and support-button text taken from the textMap lookups. transactionId and
 * lastUpdated are both listed as sources of transactionState, whose block fetches the detail for
 * the current id and posts Loading, then Success or Error. viewItemList reads transactionState and
 * textMap and needs both to hold values. It shows placeholder rows while loading and builds
 * header, amount, date, payment-method and optional note rows on success.
 */
package net.zallerel.driver.app.ui.wallet.fragment.detail_transaction

import android.text.format.DateFormat
import androidx.lifecycle.MediatorLiveData
import app.base.viewmodel.BaseViewModel
import errors.parseError
import extensions.longOrDefault
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.trip.fragment.adapter.KeyValueViewItem
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.HeaderTransactionDetailViewItem
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.adapters.NoteTransactionDetailViewItem
import net.zallerel.driver.base.entity.TransactionData.TransactionStatus
import net.zallerel.driver.base.entity.TransactionDetailResponse
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import app.core.queue.Resource
import net.zallerel.driver.app.R
import usecase.GetTransactionDetailUseCase

class WalletTransactionDetailViewModel constructor(
    val getTransactionDetailUseCase: GetTransactionDetailUseCase
) : BaseViewModel() {

    /**
     * Four identical placeholder rows, posted as the whole list while the state is Loading.
     */
    val loadingItems = listOf(
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
        LoadingViewItem(R.layout.rv_item_more_loading),
    )

    /**
     * Posts nothing until textMap has a value, and posts an empty title if the key is absent.
     */
    val titleInfo: MediatorLiveData<String> = mergeLiveData(arrayOf(textMap)) {
        val map = textMap.value ?: return@mergeLiveData
        value = map["transactiondetail_header"] ?: ""
    }

    val buttonInfo: MediatorLiveData<ButtonInfo> =
        mergeLiveData(arrayOf(textMap)) {
            val map = textMap.value ?: return@mergeLiveData
            value = ButtonInfo(
                R.drawable.ic_support_on_surface_24dp,
                map["transactiondetail_support_text"] ?: ""
            )
        }

    /**
     * Starts at the current time and is used here only as a source of transactionState, so posting
     * a new value asks for the detail to be fetched again.
     */
    val lastUpdated = MediatorLiveData(System.currentTimeMillis())
    val transactionId = MediatorLiveData<String>()

    val transactionState: MediatorLiveData<Resource<TransactionDetailResponse>> =
        mergeLiveData(arrayOf(lastUpdated, transactionId)) {
            // Nothing is fetched until an id has been set.
            val id = transactionId.value ?: return@mergeLiveData
            value = Resource.Loading
            // Any throwable from the repository call is caught and turned into an Error through
            // parseError, replacing the Loading posted just before.
            runCatching {
                value = Resource.Success(
                    getTransactionDetailUseCase.repository.getTransactionDetail(id)
                )
            }.onFailure {
                value = Resource.Error(parseError(it))
            }
        }

    val viewItemList: MediatorLiveData<List<Any?>> =
        mergeLiveData(arrayOf(transactionState, textMap)) {
            val state = transactionState.value ?: return@mergeLiveData
            val messages = textMap.value ?: return@mergeLiveData
            // An Error state matches neither branch, so the list keeps whatever it last held.
            if (state is Resource.Loading) {
                setIfNotEqual(loadingItems)
            } else if (state is Resource.Success) {
                val data = state.data
                val statusStr = data.statusStr
                // Matches statusStr against each status code, ignoring case, and falls back to
                // INIT. For example, null gives INIT with an empty title, while an unmatched
                // "REFUNDED" gives INIT with the title "REFUNDED".
                val status = statusStr
                    ?.let { v ->
                        TransactionStatus.entries
                            .firstOrNull { it.code.equals(v, ignoreCase = true) }
                    } ?: TransactionStatus.INIT

                // An unrecognised status shows its raw text as the title
                val title = when (statusStr?.let { v ->
                    TransactionStatus.entries
                        .firstOrNull { it.code.equals(v, ignoreCase = true) }
                }) {
                    TransactionStatus.SUCCESS -> messages["transactionhistory_success_text"]
                    TransactionStatus.FAILED -> messages["transactionhistory_fail_text"]
                    TransactionStatus.PROCESSING -> messages["transactionhistory_processing_text"]
                    TransactionStatus.INIT -> messages["transactionhistory_init_text"]
                    else -> statusStr
                } ?: ""

                val list = mutableListOf<Any?>()
                // The id line is a text template whose "{transaction_id}" placeholder is replaced
                // by externalId, or by an empty string when that is null.
                list.add(
                    HeaderTransactionDetailViewItem(
                        "",
                        null,
                        data.transactionTypeDisplay ?: "",
                        (messages["transactiondetail_id_text"] ?: "").replace(
                            "{transaction_id}",
                            data.externalId ?: ""
                        ),
                        status,
                        title
                    )
                )
                list.add(
                    KeyValueViewItem(
                        messages["transactiondetail_amount_text"] ?: "",
                        valueText = data.amountText ?: ""
                    )
                )
                // createdAt is treated as seconds and multiplied by 1000, because DateFormat takes
                // milliseconds; 1,700,000,000 becomes 1,700,000,000,000. Android's DateFormat
                // formats in the device's default time zone.
                list.add(
                    KeyValueViewItem(
                        messages["transactiondetail_datetime_text"] ?: "",
                        valueText = DateFormat.format(
                            "HH:mm:ss dd/MM/yyyy",
                            longOrDefault(0L, data.createdAt).times(1000L)
                        ).toString()
                    )
                )
                list.add(
                    KeyValueViewItem(
                        messages["transactiondetail_paymentmethod_text"] ?: "",
                        valueText = data.paymentMethod?.name ?: ""
                    )
                )
                // The note row is added only for a non-null, non-empty note, inserted into the
                // template at "{note}".
                data.note?.takeIf { it.isNotEmpty() }?.let {
                    list.add(
                        NoteTransactionDetailViewItem(
                            "", null, (messages["transactiondetail_note_text"]
                                ?: "").replace("{note}", it)
                        )
                    )
                }
                setIfChangedWhenActive(list)
            }
        }

    /**
     * Pairs a drawable resource id with a label. The image is nullable, though buttonInfo always
     * supplies one.
     */
    data class ButtonInfo(
        val image: Int?,
        val text: String
    )
}
