/*
 * Continuation for a suspend call on GetDetailPlaceUseCase. When resumed, it stores the value in
 * result, ORs Integer.MIN_VALUE into label, and calls useCase.findNearbyWays again with null and
 * this object.
 */
package app.place;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.place.GetDetailPlaceUseCase", f = "GetDetailPlaceUseCase.kt", l = 67, m = "getVehicleNear")
public final class GetVehicleNearContinuation extends ContinuationImpl {
    public Object result;
    public final GetDetailPlaceUseCase useCase;
    public int label;

    public GetVehicleNearContinuation(GetDetailPlaceUseCase getDetailPlaceUseCase, ContinuationImpl continuation) {
        // super(continuation) links this frame to the caller's continuation.
        super(continuation);
        this.useCase = getDetailPlaceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.findNearbyWays(null, this);
    }
}
