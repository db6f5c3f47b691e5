package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {96, 99}, m = "withdrawWallet")
public final class WithdrawWalletContinuation extends gl.c_2 {
    // cachedValue keeps a value across the wait. Setting the high bit of label leaves the low 31
    // bits as they were.
    public Object cachedValue;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public WithdrawWalletContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.withdrawWallet(null, this);
    }
}
