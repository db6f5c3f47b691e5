/*
 * Resumable frame for RideEndUseCase.endRide. It keeps the Param and other state across
 * suspension, and on resumption calls endRide again with null and itself.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.EndRideTaxiUseCase", f = "EndRideTaxiUseCase.kt", l = {17, 27}, m = "execute")
public final class EndRideTaxiContinuation extends ContinuationImpl {
    public final RideEndUseCase useCase;

    public EndRideTaxiContinuation(RideEndUseCase rideEndUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.useCase = rideEndUseCase;
    }

    public Object state;
    public RideEndUseCase.Param param;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call under the Kotlin coroutine convention, so the callee
        // uses this frame.
        this.label |= Integer.MIN_VALUE;
        return useCase.endRide(null, this);
    }
}
