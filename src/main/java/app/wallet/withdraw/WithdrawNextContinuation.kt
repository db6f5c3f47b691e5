/*
 * Sends a wallet withdrawal built from WithdrawViewModel state and reports its progress through
 * withdrawResultSource: first Loading, then either Success with the response or Error with the
 * unwrapped failure. WithdrawNextContinuation wraps next in a suspend block that a caller can
 * launch in a coroutine scope.
 */
package app.wallet.withdraw

import kotlinx.coroutines.CoroutineScope
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.JsonHelpers
import utils.digitsOnly
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel
import net.zallerel.driver.base.api.wallet.request.WithdrawRequest

/**
 * A missing bank account or missing wallet services end the call before Loading is posted, so
 * observers see no change at all.
 */
private suspend fun WithdrawViewModel.next() {
    val bankItem = bankAccount.value
        ?: return
    val services = walletServices.value
        ?: return
    withdrawResultSource.postValue(Resource.Loading)
    try {
        val amount = viewItemList.value?.filterIsInstance<InputViewItem>()
            ?.firstOrNull()?.inputText?.digitsOnly()
        val amountD = JsonHelpers.doubleOrZero(amount?.toDoubleOrNull())
        // Currency falls back to VND when there is no pay config currency, and a missing bank
        // account id is sent as an empty string.
        val request = WithdrawRequest(
            amount = amountD,
            currency = services.payConfig?.currency ?: "VND",
            bankAccountId = bankItem.id ?: ""
        )
        val response = walletWithdrawUseCase.walletRepository.withdrawWallet(request)
        withdrawResultSource.postValue(Resource.Success(response))
    } catch (throwable: Throwable) {
        val error = NetworkUtils.unwrapError(throwable)
        withdrawResultSource.postValue(Resource.Error(error))
    }

}

/**
 * The withdraw request as the job WithdrawFragment starts under "WITHDRAW"; [completion] is the
 * decompiled frame argument, always null there.
 */
@Suppress("UNUSED_PARAMETER")
fun WithdrawNextContinuation(
    viewModel: WithdrawViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { viewModel.next() }
