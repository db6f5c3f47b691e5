package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {86, 89}, m = "topUpWallet")
public final class TopUpWalletContinuation extends gl.c_2 {
    // cachedValue keeps a value across the wait. label and result are updated before each re-entry
    // into topUpWallet.
    public Object cachedValue;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public TopUpWalletContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.topUpWallet(null, this);
    }
}
