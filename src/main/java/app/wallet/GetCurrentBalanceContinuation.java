/*
 * Holds the state of a suspended WalletRepositoryImpl.getCurrentBalance call. When it resumes, it
 * records the resumed value in result, sets the flag bit on label and re-enters the method with
 * itself.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {43}, m = "getCurrentBalance")
public final class GetCurrentBalanceContinuation extends ContinuationImpl {
    // This class never writes this field, so its value belongs to the re-entered method.
    public WalletRepositoryImpl cachedRepository;
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetCurrentBalanceContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit asks the re-entered method to reuse this continuation instead of creating
        // another.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCurrentBalance(this);
    }
}
