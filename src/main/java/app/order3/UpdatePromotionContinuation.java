/*
 * Resumable frame for RideTaxiEndUseCase.invoke. The Param and other state are saved here across
 * suspension. Each resumption stores the delivered value and calls invoke again with this frame.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.UpdatePromotionUseCase", f = "UpdatePromotionUseCase.kt", l = {19, 41}, m = "execute")
public final class UpdatePromotionContinuation extends ContinuationImpl {
    public final RideTaxiEndUseCase useCase;

    public UpdatePromotionContinuation(RideTaxiEndUseCase rideTaxiEndUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);

        this.useCase = rideTaxiEndUseCase;
    }

    public Object state;
    public RideTaxiEndUseCase.Param param;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as resumed, per the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
