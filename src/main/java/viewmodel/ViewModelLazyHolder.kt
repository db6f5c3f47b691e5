package viewmodel

import app.core.queue.Resource
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment
import net.zallerel.driver.base.entity.BankAccountResponse

/**
 * Observer body in the merged-lambda form (case [id], [owner]). Case 4 is WalletFragment's bank
 * account state: it is handed on to WalletViewModel.bankAccountState, whose menu rows wait until it
 * is no longer loading; the withdraw row reads it on click (WalletItemClickHandler).
 */
class ViewModelLazyHolder(private val id: Int, private val owner: Any) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (id == 4) (owner as WalletFragment).viewModel.bankAccountState setIfNotEqual (value as Resource<BankAccountResponse>)
    }
}
