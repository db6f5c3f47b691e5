/*
 * Continuation for GetServiceSettingUseCase.execute. On resumption it keeps the delivered value in
 * result, sets the sign bit of state, and re-enters execute with a null first argument and itself
 * as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.UpdateServiceStatusUseCase", f = "UpdateServiceStatusUseCase.kt", l = {15, 17}, m = "execute")
public final class UpdateServiceStatusContinuation extends ContinuationImpl {
    public GetServiceSettingUseCase continuationTarget;
    public Object result;
    public int state;
    public final GetServiceSettingUseCase useCase;

    public UpdateServiceStatusContinuation(GetServiceSettingUseCase getServiceSettingUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = getServiceSettingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the step index in the low bits; state 1 becomes 0x80000001, which is
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
