/*
 * Continuation for LogoutUseCase.execute. When resumed, it records the value it receives, ORs the
 * sign bit into state, and re-enters execute with itself, returning whatever that call returns.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.LogoutUseCase", f = "LogoutUseCase.kt", l = 16, m = "execute")
public final class LogoutContinuation extends ContinuationImpl {
    public LogoutUseCase continuationTarget;
    public Object result;
    public int state;
    public final LogoutUseCase useCase;

    public LogoutContinuation(LogoutUseCase logoutUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = logoutUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so the step number in the low bits is kept; state 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(this);
    }
}
