/*
 * Continuation state for WalletRepositoryImpl.getInfo. invokeSuspend saves the resumed value,
 * marks label and calls getInfo again, passing null for both strings and itself as the
 * continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {136}, m = "getInfo")
public final class GetInfoContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetInfoContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag tells the called method that this continuation is resuming and should be
        // reused.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getInfo(null, null, this);
    }
}
