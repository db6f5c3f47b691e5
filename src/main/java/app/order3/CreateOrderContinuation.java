/*
 * Resumable frame for a suspending invoke on AcceptGodEyeUseCase. The input and state fields keep
 * values across suspension points. On resumption, invokeSuspend stores the delivered value and
 * re-enters invoke with this frame.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.CreateOrderUseCase", f = "CreateOrderUseCase.kt", l = {18, 25, 29, 35, 40}, m = "execute")
public final class CreateOrderContinuation extends ContinuationImpl {
    public final AcceptGodEyeUseCase useCase;

    public CreateOrderContinuation(AcceptGodEyeUseCase acceptGodEyeUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = acceptGodEyeUseCase;

    }

    public Object input;
    public Object state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, following the Kotlin coroutine convention, so the
        // callee reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
