package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {106}, m = "getTransactions")
public final class GetTransactionsContinuation extends gl.c_2 {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetTransactionsContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters getTransactions with both ints 0 and this object, after result has stored the
        // value passed to i.
        return this.owner.getTransactions(0, 0, this);
    }
}
