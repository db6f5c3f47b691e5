/*
 * Continuation state for WalletRepositoryImpl.getTransactionDetail. On resume it records the
 * resumed value, flags label and calls the method again with a null id and itself as the
 * continuation argument.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {110}, m = "getTransactionDetail")
public final class GetTransactionDetailContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetTransactionDetailContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the re-entered method to reuse this object rather than allocate a
        // fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTransactionDetail(null, this);
    }
}
