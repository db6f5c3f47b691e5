/*
 * Resumable frame for ActiveOrderUseCase.findActiveOrder. Besides the use case reference, it saves
 * an Iterator across suspension. On resumption it re-enters findActiveOrder with only itself as
 * argument.
 */
package app.order3;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.GetNextTripUseCase", f = "GetNextTripUseCase.kt", l = {19, 19, 28}, m = "execute")
public final class GetNextTripContinuation extends ContinuationImpl {
    public final ActiveOrderUseCase useCase;

    public GetNextTripContinuation(ActiveOrderUseCase activeOrderUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = activeOrderUseCase;

    }

    public ActiveOrderUseCase state;
    // Iterator position kept so the work in progress can continue after the suspended call
    // returns.
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption to the callee, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return useCase.findActiveOrder(this);
    }
}
