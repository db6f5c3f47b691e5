/*
 * Resumable frame for CompleteOrderUseCase.execute. Across suspension it keeps the order, a status
 * string, a boolean flag and other state. On resumption it stores the delivered value and
 * re-enters execute with null and itself.
 */
package app.order3;

import net.zallerel.driver.base.entity.OrderDetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.UpdateTripStatusUseCase", f = "UpdateTripStatusUseCase.kt", l = {25, 48, 63, 68}, m = "execute")
public final class UpdateTripStatusContinuation extends ContinuationImpl {
    public final CompleteOrderUseCase useCase;

    public UpdateTripStatusContinuation(CompleteOrderUseCase completeOrderUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.useCase = completeOrderUseCase;
    }

    public Object state;
    public OrderDetail order;
    public String status;
    public boolean flag;
    // Value or failure handed to invokeSuspend, read by the re-entered execute.
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the callee, by Kotlin coroutine convention, to continue from
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return useCase.execute(null, this);
    }
}
