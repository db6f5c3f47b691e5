package app.wallet.deeplink;

/** The activity component as WalletActivity's injector sees it: WalletActivity has no injected members. */
public interface WalletActivityComponent {
}
