/*
 * Performs a wallet top-up for the selected payment method and reports Loading, then Success with
 * the use case's result or Error, through the view model's topUpResult.
 */
package app.ui.callbacks3

import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.JsonHelpers
import net.zallerel.driver.app.ui.adapters.InputViewItem
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel
import net.zallerel.driver.base.api.wallet.request.TopUpRequest
import utils.digitsOnly

class TopUpNextCoroutine(private val viewModel: DetailMethodViewModel) {
    public suspend operator fun invoke() {
        // With no payment method selected, nothing is posted, not even Loading.
        val paymentMethod = viewModel.paymentMethod.value ?: return
        viewModel.topUpResult.postValue(Resource.Loading)
        try {
            val value = viewModel.viewItemList.value
            val d = if (value != null) {
                // The amount comes from the last InputViewItem's text reduced to digits. It is
                // null if the list, item or text is missing, and a parse failure lands in the
                // catch.
                value.filterIsInstance<InputViewItem>().lastOrNull()?.inputText?.digitsOnly()?.toDouble()
            } else {
                null
            }
            val amountValue = JsonHelpers.doubleOrZero(d)
            // A null id is sent as an empty string.
            val str = paymentMethod.id ?: ""
            val request = TopUpRequest(amountValue, str)
            viewModel.topUpResult.postValue(Resource.Success(viewModel.walletTopUpUseCase.topUp(request)))
        } catch (e: Throwable) {
            viewModel.topUpResult.postValue(Resource.Error(NetworkUtils.unwrapError(e)))
        }

    }
}
