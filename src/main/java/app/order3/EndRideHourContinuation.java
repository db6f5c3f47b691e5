/*
 * Resumable frame for RideHourEstimateUseCase.invoke. It saves the Param and other state across
 * suspension, then re-enters invoke with itself when resumed.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.EndRideHourUseCase", f = "EndRideHourUseCase.kt", l = {16, 26}, m = "execute")
public final class EndRideHourContinuation extends ContinuationImpl {
    public final RideHourEstimateUseCase useCase;

    public EndRideHourContinuation(RideHourEstimateUseCase rideHourEstimateUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = rideHourEstimateUseCase;

    }

    public Object state;
    public RideHourEstimateUseCase.Param param;
    // Value or failure delivered on resumption; the re-entered function reads it from here.
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the re-entry through the sign bit, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
