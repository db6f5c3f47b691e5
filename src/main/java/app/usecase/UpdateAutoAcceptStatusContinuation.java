/*
 * Continuation for SetAutoAcceptUseCase.execute. When resumed, it keeps the delivered value in
 * result, marks state with its top bit, and calls execute again with a null first argument and
 * itself as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.UpdateAutoAcceptStatusUseCase", f = "UpdateAutoAcceptStatusUseCase.kt", l = {15, 17}, m = "execute")
public final class UpdateAutoAcceptStatusContinuation extends ContinuationImpl {
    public SetAutoAcceptUseCase continuationTarget;
    public Object result;
    public int state;
    public final SetAutoAcceptUseCase useCase;

    public UpdateAutoAcceptStatusContinuation(SetAutoAcceptUseCase setAutoAcceptUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = setAutoAcceptUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so the stored step is kept: state 1 becomes -2147483647, and state 0
        // becomes -2147483648.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
