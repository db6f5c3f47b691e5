package app.wallet;

/* compiled from: WalletRepositoryImpl.kt */
@gl.e_2(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {43}, m = "getCurrentBalance")
public final class GetCurrentBalanceContinuation extends gl.c_2 {
    // cachedRepository is a mutable slot that keeps a repository reference across the wait. owner
    // stays fixed.
    public WalletRepositoryImpl cachedRepository;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetCurrentBalanceContinuation(WalletRepositoryImpl walletRepositoryImpl, gl.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Only the high bit is set. A label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCurrentBalance(this);
    }
}
