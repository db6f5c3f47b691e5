/*
 * Resumable frame for a suspending call on LocationCodeResolver. It holds the resolver, the
 * enclosing continuation and saved state, and on resumption re-enters resolveCode with itself as
 * the continuation and null as the first argument.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.AcceptOrderNowUseCase", f = "AcceptOrderNowUseCase.kt", l = {14, 18}, m = "execute")
public final class AcceptOrderNowContinuation extends ContinuationImpl {
    public final LocationCodeResolver useCase;

    public AcceptOrderNowContinuation(LocationCodeResolver locationCodeResolver, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = locationCodeResolver;

    }

    // Value kept across suspension points
    public Object state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that tells the re-entered
        // function it is resuming this frame, not starting anew.
        this.label |= Integer.MIN_VALUE;
        return useCase.resolveCode(null, this);
    }
}
