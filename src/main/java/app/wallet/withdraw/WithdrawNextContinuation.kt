package app.wallet.withdraw

import androidx.lifecycle.m1_2
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.JsonHelpers
import kotlin.collections.CollectionsKt
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest

/**
 * Returns without posting any state when the bank account or wallet services are not loaded yet,
 * so observers keep the previous result.
 */
private suspend fun WithdrawViewModel.next() {
    val bankItem = _bankAccount.value
        ?: return
    val services = _walletServices.value
        ?: return
    _withdrawResult.postValue(Resource.Loading)
    try {
        val amount = _viewItemList.value?.filterIsInstance<InputViewItem>()
            ?.let { CollectionsKt.firstOrNull(it) }?.inputText?.let { m1_2.e(it) }
        val amountD = JsonHelpers.doubleOrZero(value = amount)
        // A missing currency falls back to "VND", and a missing account id is sent as an empty
        // string.
        val request = WithdrawRequest(
            amountVnd = amountD,
            currencySettle = services.payConfig?.currency ?: "VND",
            bankAccountId = bankItem.accountId ?: ""
        )
        val response = _walletWithdrawUseCase.walletRepository.withdraw(request)
        _withdrawResult.postValue(Resource.Success(response))
    } catch (throwable: Throwable) {
        // Every failure, including coroutine cancellation, becomes an Error result instead of
        // propagating.
        val error = NetworkUtils.unwrapError(throwable)
        _withdrawResult.postValue(Resource.Error(error))
    }

}
