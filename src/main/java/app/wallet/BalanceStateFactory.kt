/*
 * Creates an empty wallet balance state flow and serves as the lazy initializer for the
 * repository's balance state.
 */
package app.wallet

import kotlinx.coroutines.flow.MutableStateFlow
import net.zallerel.driver.base.entity.WalletResponse

object BalanceStateFactory : () -> MutableStateFlow<WalletResponse?> {
    override fun invoke(): MutableStateFlow<WalletResponse?> {
        return MutableStateFlow(null)
    }
}
