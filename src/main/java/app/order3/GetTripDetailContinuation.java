/*
 * Resumable frame for OrderDetailFetcher.fetchOrderDetail. It stores the delivered value on
 * resumption and re-enters the fetch with null and itself.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.GetTripDetailUseCase", f = "GetTripDetailUseCase.kt", l = {15, 19}, m = "execute")
public final class GetTripDetailContinuation extends ContinuationImpl {
    public final OrderDetailFetcher useCase;

    public GetTripDetailContinuation(OrderDetailFetcher orderDetailFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = orderDetailFetcher;

    }

    // Value kept across suspension points
    public Object state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention marking that this frame is
        // being resumed rather than freshly created.
        this.label |= Integer.MIN_VALUE;
        return useCase.fetchOrderDetail(null, this);
    }
}
