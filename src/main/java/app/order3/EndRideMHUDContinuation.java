/*
 * Resumable frame for RideMHUDEndUseCase.invoke. The Param and other state survive suspension
 * here, and each resumption records the delivered value and re-enters invoke with this frame.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.EndRideMHUDUseCase", f = "EndRideMHUDUseCase.kt", l = {16, 25}, m = "execute")
public final class EndRideMHUDContinuation extends ContinuationImpl {
    public final RideMHUDEndUseCase useCase;

    public EndRideMHUDContinuation(RideMHUDEndUseCase rideMHUDEndUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = rideMHUDEndUseCase;

    }

    public Object state;
    public RideMHUDEndUseCase.Param param;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the callee, by Kotlin coroutine convention, that this is a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
