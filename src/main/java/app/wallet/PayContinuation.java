/*
 * Continuation state for WalletRepositoryImpl.pay. On resume it saves the incoming value, flags
 * label and calls pay again with four null strings and itself as the continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {126}, m = "pay")
public final class PayContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public PayContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals that this continuation is resuming, so the method reuses it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pay(null, null, null, null, this);
    }
}
