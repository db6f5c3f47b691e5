/*
 * Holds the wallet screen state: a wallet stream from the repository feeds walletState, which
 * together with the text map drives the balance header and the list of service rows. walletState
 * starts at Resource.Loading and then takes each value emitted by the repository's
 * observeWallet(true) flow. While the wallet is loading, the list shows placeholders. On success,
 * the list first waits for bankAccountState to leave Loading, then builds top-up, withdraw and
 * history rows. refresh asks the repository for the current balance on the IO dispatcher and
 * discards the result.
 */
package net.zallerel.driver.app.ui.wallet.fragment

import android.util.Size
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.ui4.getDimen10
import app.ui4.getDimen16
import app.ui4.getDimen40
import app.ui4.getDimen56
import app.ui4.exceptionHandler
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfChangedWhenActive
import app.ui4.toLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.adapters.MoreViewItem
import net.zallerel.driver.base.entity.BankAccountResponse
import net.zallerel.driver.base.entity.WalletResponse
import net.zallerel.driver.base.entity.WalletServices
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.SpaceViewItem
import net.zallerel.driver.app.R
import app.core.queue.Resource
import usecase.GetCurrentBalanceAsyncUseCase
import usecase.GetCurrentBalanceUseCase

class WalletViewModel(
    private val getCurrentBalanceUseCase: GetCurrentBalanceUseCase,
    private val getCurrentBalanceAsyncUseCase: GetCurrentBalanceAsyncUseCase
) : BaseViewModel() {
    /**
     * Holds the selected wallet service. selectedService below is this same instance, so a value
     * set through either name is seen through both.
     */
    val servicesLiveData = MediatorLiveData<WalletServices>()

    /** The chosen service under the name the merged Java click handler uses (app.wallet.hilt.WalletItemClickHandler). */
    @JvmField
    val selectedService: MediatorLiveData<WalletServices> = servicesLiveData

    /**
     * Emits the wallet_header text, or an empty string when that key is missing. It stays unset
     * until textMap has a value.
     */
    val titleInfo = mergeLiveData<String>(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        value = map.getOrElse("wallet_header") { "" }
    }

    /**
     * Gate for viewItemList: the success branch there suspends until this holds a value other than
     * Loading.
     */
    val bankAccountState = MediatorLiveData<Resource<BankAccountResponse>>()

    /**
     * Starts at Resource.Loading, then replaces its value with each Resource the
     * observeWallet(true) flow emits, so repository states pass through as they are.
     */
    val walletState = launchLiveData<Resource<WalletResponse>> {
        value = Resource.Loading
        getCurrentBalanceAsyncUseCase.repository.observeWallet(true).collect {
            value = it
        }
    }

    data class BalanceInfo(
        val balanceTitle: String,
        val balanceValue: String
    )

    /**
     * Only a Success state updates the header, so other states keep the last value shown. The
     * balance text comes from the first entry of walletCurrencies and is empty when that list is
     * null or empty.
     */
    val balanceInfo = mergeLiveData<BalanceInfo>(walletState, textMap) {
        val state = walletState.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        if (state is Resource.Success) {
            setIfChangedWhenActive(
                BalanceInfo(
                    balanceTitle = map.getOrElse("wallet_title") { "" },
                    balanceValue = state.data.walletCurrencies?.firstOrNull()?.balanceText.orEmpty()
                )
            )
        }
    }

    val viewItemList = mergeLiveData<List<Any>>(walletState, textMap) {
        val state = walletState.value ?: return@mergeLiveData
        val map = textMap.value ?: return@mergeLiveData
        // While loading, three placeholder rows stand in for the list. The block returns before
        // the wait on the bank account state.
        if (state is Resource.Loading) {
            setIfChangedWhenActive(
                mutableListOf(
                    LoadingViewItem(R.layout.rv_item_more_loading),
                    LoadingViewItem(R.layout.rv_item_more_loading),
                    LoadingViewItem(R.layout.rv_item_more_loading)
                )
            )
            return@mergeLiveData

        }
        // Waits until the bank account state is no longer loading.
        bankAccountState.asFlow().filter { it !is Resource.Loading }.first()
        // States after loading that are not Success leave the list as it was.
        if (state is Resource.Success) {
            val viewItems = mutableListOf<Any>()

            // Rows are chosen by service code, and a missing code drops its row. With both top-up
            // and withdraw present, the list is top-up, line, withdraw, line, history, which is
            // five items. With neither present, it is line, history.
            val services: WalletServices? = state.data.walletServices.find { it.code == "topup" }

            services?.let {
                viewItems.add(
                    MoreViewItem(
                        id = services.id,
                        data = services,
                        keyText = map.getOrElse("wallet_topup_title") { "" },
                        keyImage = R.drawable.img_top_up,
                        captionText = map.getOrElse("wallet_topup_des") { "" },
                        imageSize = Size(
                            getDimen56(),
                            getDimen40(),
                        )
                    )
                )
            }

            val services2: WalletServices? = state.data.walletServices.find { it.code == "withdraw" }

            services2?.let {
                val withdrawItem = MoreViewItem(
                    id = services2.id,
                    data = services2,
                    keyText = map.getOrElse("wallet_withdraw_title") { "" },
                    keyImage = R.drawable.img_withdraw,
                    captionText = map.getOrElse("wallet_withdraw_des") { "" },
                    imageSize = Size(
                        getDimen56(),
                        getDimen40(),
                    )
                )
                // This separator goes before the withdraw row, and only when that row exists.
                viewItems.add(
                    SpaceViewItem(
                        height = getDimen10(),
                        paddingHorizontal = getDimen16(),
                        background = R.drawable.bg_line_horizontal
                    )
                )
                viewItems.add(withdrawItem)
            }


            // The history row has a fixed id and no data object. It is added on every success,
            // whatever services the wallet lists.
            val historyItem = MoreViewItem(
                id = "history",
                keyText = map.getOrElse("wallet_transactionhistory_title") { "" },
                keyImage = R.drawable.img_wallet_history,
                captionText = map.getOrElse("wallet_transactionhistory_des") { "" },
                imageSize = Size(
                    getDimen56(),
                    getDimen40(),
                )
            )

            viewItems.add(
                SpaceViewItem(
                    height = getDimen10(),
                    paddingHorizontal = getDimen16(),
                    background = R.drawable.bg_line_horizontal
                )
            )

            viewItems.add(historyItem)
            // The list is built fresh on each pass and handed to setIfChangedWhenActive as a
            // whole.
            setIfChangedWhenActive(viewItems)
        }

    }

    /**
     * Exposes walletState through toLiveData under a second name.
     */
    val walletStateFlow = walletState.toLiveData()

    init {
        // Collects bankAccountState for the life of viewModelScope, which keeps an observer on it.
        // The emitted values are not used here.
        bankAccountState.asFlow().launchIn(viewModelScope)
    }

    /**
     * Runs getCurrentBalance on the IO dispatcher with exceptionHandler. The result is discarded,
     * so callers get only the launched Job.
     */
    fun refresh() = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
        // Failures of the refresh are ignored.
        runCatching {
            getCurrentBalanceUseCase.repository.getCurrentBalance()
        }
    }
}
