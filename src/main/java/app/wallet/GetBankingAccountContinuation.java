package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {114}, m = "getBankingAccount")
public final class GetBankingAccountContinuation extends gl.c_2 {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetBankingAccountContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the high bit keeps the low 31 bits of label. For example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getBankingAccount with this object, after result has stored the value passed
        // to i.
        return this.owner.getBankingAccount(this);
    }
}
