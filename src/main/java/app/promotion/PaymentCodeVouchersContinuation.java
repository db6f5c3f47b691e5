/*
 * Continuation object for a suspending getListPaymentCodeSupportVoucher call on VoucherRepository,
 * holding the value delivered on resumption and re-entering that method with itself.
 */
package app.promotion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.base.repository.promotion.PromotionRepositoryImpl", f = "PromotionRepositoryImpl.kt", l = {21}, m = "getListPaymentCodeSupportVoucher")
public final class PaymentCodeVouchersContinuation extends ContinuationImpl {
    public final VoucherRepository repository;
    public Object result;
    public int label;

    public PaymentCodeVouchersContinuation(VoucherRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as resuming, per the Kotlin state-machine
        // convention, before the method is called again with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getListPaymentCodeSupportVoucher(null, this);
    }
}
