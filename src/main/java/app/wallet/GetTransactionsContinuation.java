/*
 * Continuation state for WalletRepositoryImpl.getTransactions. invokeSuspend keeps the resumed
 * value in result, flags label and calls getTransactions again with zeros and itself as the
 * continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {106}, m = "getTransactions")
public final class GetTransactionsContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetTransactionsContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set, the method takes this object as the resuming continuation instead
        // of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTransactions(0, 0, this);
    }
}
