package wallet.history.support;

/** The fragment component as BaseHiltWalletHistoryFragment sees it: WalletHistoryFragment has no injected members. */
public interface FragmentComponent {
}
