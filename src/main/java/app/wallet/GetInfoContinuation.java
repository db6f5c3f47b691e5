package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {136}, m = "getInfo")
public final class GetInfoContinuation extends gl.c_2 {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetInfoContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getInfo with both strings null and this object last. result holds the resumed
        // value.
        return this.owner.getInfo(null, null, this);
    }
}
