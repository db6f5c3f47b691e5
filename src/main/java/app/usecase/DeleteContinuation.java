/*
 * Continuation for ClearAuthUseCase.execute. On resumption it puts the incoming value in result,
 * sets the sign bit of state, and passes itself back to execute, whose return value it returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.DeleteUseCase", f = "DeleteUseCase.kt", l = 16, m = "execute")
public final class DeleteContinuation extends ContinuationImpl {
    public ClearAuthUseCase continuationTarget;
    public Object result;
    public int state;
    public final ClearAuthUseCase useCase;

    public DeleteContinuation(ClearAuthUseCase clearAuthUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = clearAuthUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so the step index stays readable: a state of 0 becomes
        // -2147483648.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
