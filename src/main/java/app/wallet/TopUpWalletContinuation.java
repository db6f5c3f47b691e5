/*
 * Continuation state for WalletRepositoryImpl.topUpWallet. invokeSuspend stores the value the call
 * resumed with, flags label and calls topUpWallet again with a null request and itself.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {86, 89}, m = "topUpWallet")
public final class TopUpWalletContinuation extends ContinuationImpl {
    // This class never writes this field, so the re-entered method alone sets and reads it.
    public Object cachedValue;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public TopUpWalletContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit asks the method to reuse this object on resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.topUpWallet(null, this);
    }
}
