/*
 * Continuation for UpdateSupplierUseCase.execute. On resumption it records the incoming value in
 * result, ORs the sign bit into state, and calls execute again with a null first argument and this
 * object as the continuation.
 */
package app.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.use_case.account.UpdateSupplierDocumentUseCase", f = "UpdateSupplierDocumentUseCase.kt", l = {20, 22}, m = "execute")
public final class UpdateSupplierDocumentContinuation extends ContinuationImpl {
    public UpdateSupplierUseCase continuationTarget;
    public Object result;
    public int state;
    public final UpdateSupplierUseCase useCase;

    public UpdateSupplierDocumentContinuation(UpdateSupplierUseCase updateSupplierUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.useCase = updateSupplierUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low step bits intact; state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
