/*
 * Continuation state for WalletRepositoryImpl.getListPaymentByWalletService. On resume it keeps
 * the incoming value in result, flags label and calls the method again with null strings, zero and
 * itself as the continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {81}, m = "getListPaymentByWalletService")
public final class GetListPaymentContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetListPaymentContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resuming, so the method reuses it instead of
        // creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getListPaymentByWalletService(null, 0, null, this);
    }
}
