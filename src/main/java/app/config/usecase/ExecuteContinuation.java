/*
 * Holds the suspended state of CheckCountryUseCase.execute: the saved use case, the state label
 * and the last result. On resumption it stores the result and calls execute again with itself, so
 * execute picks up where it stopped.
 */
package app.config.usecase;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.data.usecases.CheckCountryUseCase",
    f = "CheckCountryUseCase.kt",
    l = {17},
    m = "execute")
public final class ExecuteContinuation extends ContinuationImpl {
    public CheckCountryUseCase savedUseCase;
    public int label;
    public Object result;
    public final CheckCountryUseCase this$0;

    public ExecuteContinuation(CheckCountryUseCase useCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
