/*
 * Holds the state of a suspended WalletRepositoryImpl.getBankingAccount call. On resume it stores
 * the incoming value in result, flags label and calls the method again with itself as the
 * continuation.
 */
package app.wallet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WalletRepositoryImpl.kt */
@DebugMetadata(c = "net.zallerel.driver.base.repository.wallet.WalletRepositoryImpl", f = "WalletRepositoryImpl.kt", l = {114}, m = "getBankingAccount")
public final class GetBankingAccountContinuation extends ContinuationImpl {
    public int label;
    public final WalletRepositoryImpl owner;
    public Object result;

    public GetBankingAccountContinuation(WalletRepositoryImpl walletRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = walletRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under Kotlin's suspend-function convention, the sign bit tells the re-entered method to
        // reuse this object rather than wrap it in a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getBankingAccount(this);
    }
}
