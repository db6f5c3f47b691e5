/*
 * Injection entry point that InjectableFragment calls to fill a WalletTransactionDetailFragment.
 */
package app.ui.base;

import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment;

public interface WalletDetailInjector {
    void inject(WalletTransactionDetailFragment fragment);
}
