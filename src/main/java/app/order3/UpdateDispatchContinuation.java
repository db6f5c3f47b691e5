/*
 * Resumable frame for DispatchStatusUpdater.updateDispatchStatus. The input and state fields hold
 * values across suspension. On resumption it records the delivered value and re-enters the update
 * with null and itself.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.UpdateDispatchUseCase", f = "UpdateDispatchUseCase.kt", l = {18, 28, 33}, m = "execute")
public final class UpdateDispatchContinuation extends ContinuationImpl {
    public final DispatchStatusUpdater useCase;

    public UpdateDispatchContinuation(DispatchStatusUpdater dispatchStatusUpdater, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = dispatchStatusUpdater;

    }

    public Object input;
    public Object state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption under the Kotlin coroutine convention, so
        // the callee picks up this frame.
        this.label |= Integer.MIN_VALUE;
        return useCase.updateDispatchStatus(null, this);
    }
}
