/*
 * Resumable frame for FeeUpdateUseCase.invoke. It keeps a typed reference to the use case and its
 * Param across suspension, and on resumption re-enters invoke with null and itself.
 */
package app.order3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.order.UpdatePaymentUseCase", f = "UpdatePaymentUseCase.kt", l = {16, 18}, m = "execute")
public final class UpdatePaymentContinuation extends ContinuationImpl {
    public final FeeUpdateUseCase useCase;

    public UpdatePaymentContinuation(FeeUpdateUseCase feeUpdateUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = feeUpdateUseCase;

    }

    public FeeUpdateUseCase state;
    public FeeUpdateUseCase.Param param;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption, following the Kotlin coroutine convention, so this
        // frame is reused.
        this.label |= Integer.MIN_VALUE;
        return useCase.invoke(null, this);
    }
}
