/*
 * Shares language texts and bank-account data across the wallet screens, each built with
 * launchLiveData. The language map arrives from a flow through LanguageMapCollector. The bank
 * block sets Loading and then Success or Error. bankAccount is derived from bankState. The
 * Java-facing fields point at the same LiveData objects as the Kotlin ones.
 */
package net.zallerel.driver.app.ui.wallet

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import bank.BankAccountUseCase
import app.request.NetworkUtils.unwrapError as mapError
import kotlinx.coroutines.flow.launchIn
import language.LanguageAsyncUseCase
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import net.zallerel.driver.base.entity.BankAccountResponse
import app.core.queue.Resource
import app.base.viewmodel.BaseViewModel

class WalletGlobalViewModel(
    private val languageAsyncUseCase: LanguageAsyncUseCase,
    private val getBankAccountUseCase: BankAccountUseCase
) : BaseViewModel() {
    val listLanguageLive: MediatorLiveData<Map<String, String>> = launchLiveData {
        languageAsyncUseCase().collect(LanguageMapCollector(this))
    }

    /** The wallet screens' name for [listLanguageLive]. */
    val languageLive: MediatorLiveData<Map<String, String>> get() = listLanguageLive

    val bankState: MediatorLiveData<Resource<BankAccountResponse>> = launchLiveData {
        value = Resource.Loading
        // Any throwable from the use case becomes Resource.Error after passing through mapError.
        runCatching {
            value = Resource.Success(getBankAccountUseCase())
        }.onFailure {
            value = Resource.Error(mapError(it))
        }
    }

    @JvmField
    val bankAccount: MediatorLiveData<BankAccountResponse> = mergeLiveData(bankState) {
        // Nothing is set while bankState is null, Loading or Error, so bankAccount keeps its last
        // successful value; for example, Success followed by Error leaves the first account in
        // place.
        val state = bankState.value ?: return@mergeLiveData
        if (state is Resource.Success) {
            value = state.data
        }
    }

    /** The bank state and the texts under the names the merged Java click handler uses (app.wallet.hilt.WalletItemClickHandler). */
    @JvmField
    val bankAccountResource: MediatorLiveData<Resource<BankAccountResponse>> = bankState

    @JvmField
    val translations: MediatorLiveData<Map<String, String>> = listLanguageLive

    init {
        // Keeps bankAccount observed for the lifetime of the ViewModel.
        bankAccount.asFlow().launchIn(viewModelScope)
    }
}
