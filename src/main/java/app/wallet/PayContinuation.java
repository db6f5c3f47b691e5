package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {126}, m = "pay")
public final class PayContinuation extends gl.c_2 {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public PayContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All four strings are null on re-entry. This object and result carry the value passed to
        // i.
        return this.owner.pay(null, null, null, null, this);
    }
}
