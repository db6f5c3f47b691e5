/*
 * Continuation object for a suspending getManualVoucher call on VoucherRepository, holding the
 * value delivered on resumption and re-entering that method with itself.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.promotion.PromotionRepositoryImpl", f = "PromotionRepositoryImpl.kt", l = {26}, m = "getManualVoucher")
public final class ManualVoucherContinuation extends ContinuationImpl {
    public final VoucherRepository repository;
    public Object result;
    public int label;

    public ManualVoucherContinuation(VoucherRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin state-machine convention, setting the sign bit marks the label as
        // resuming before getManualVoucher is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getManualVoucher(null, null, null, null, this);
    }
}
