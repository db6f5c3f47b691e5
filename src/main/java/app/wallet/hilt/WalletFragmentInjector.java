package app.wallet.hilt;

/** The fragment component as HiltWalletFragment sees it: WalletFragment has no injected members. */
public interface WalletFragmentInjector {
}
