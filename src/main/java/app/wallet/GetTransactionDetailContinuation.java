package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {110}, m = "getTransactionDetail")
public final class GetTransactionDetailContinuation extends gl.c_2 {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetTransactionDetailContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // The OR with Integer.MIN_VALUE sets bit 31 only. For example, 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTransactionDetail(null, this);
    }
}
