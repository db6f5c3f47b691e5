/*
 * Continuation for UpdateCodUseCase.execute. On resumption it saves the value it receives, sets
 * the sign bit of state, and re-enters execute with null as the first argument and this object as
 * the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.UpdateCodUsaCase", f = "UpdateCodUsaCase.kt", l = {13, 16}, m = "execute")
public final class UpdateCodUsaContinuation extends ContinuationImpl {
    public UpdateCodUseCase continuationTarget;
    public Object result;
    public int state;
    public final UpdateCodUseCase useCase;

    public UpdateCodUsaContinuation(UpdateCodUseCase updateCodUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateCodUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR preserves the low bits that hold the step index; state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
