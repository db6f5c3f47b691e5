package app.wallet

import app.common.ObservableValue
import net.zallerel.driver.base.entity.WalletResponse

/**
 * Serves as the lazy initializer for the wallet balance holder, which starts out holding null.
 */
object BalanceStateFactory : kotlin.jvm.functions.Function0<ObservableValue<WalletResponse?>> {
    override fun invoke(): ObservableValue<WalletResponse?> {
        return ObservableValue(null)
    }
}
