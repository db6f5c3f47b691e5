/*
 * Continuation state for WalletRepositoryImpl.withdrawWallet. On resume it keeps the incoming
 * value in result, flags label and calls withdrawWallet again with a null request and itself as
 * the continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {96, 99}, m = "withdrawWallet")
public final class WithdrawWalletContinuation extends ContinuationImpl {
    // This class never writes this field, so only the re-entered method sets and reads it.
    public Object cachedValue;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public WithdrawWalletContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the method to reuse this continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.withdrawWallet(null, this);
    }
}
